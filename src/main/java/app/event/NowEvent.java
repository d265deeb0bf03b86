/*
 * Event whose k() returns "NOW"; both LaunchTrigger and RefreshTrigger accept it.
 */
package app.event;

import com.batch.android.localcampaigns.model.a.b_2;

public class NowEvent implements b_2 {
    @Override
    public String k() {
        return "NOW";
    }
}
