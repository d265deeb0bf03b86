/*
 * Event whose k() returns "NEXT_SESSION"; both LaunchTrigger and NextSessionTrigger accept it.
 */
package app.event;

import com.batch.android.localcampaigns.model.a.b_2;

public class NextSessionEvent implements b_2 {
    @Override
    public String k() {
        return "NEXT_SESSION";
    }
}
