/*
 * Marker event whose k() returns the constant "CAMPAIGNS_LOADED"; LaunchTrigger accepts it.
 */
package app.event;

import com.batch.android.localcampaigns.model.a.b_2;

public class CampaignsLoadedEvent implements b_2 {
    @Override
    public String k() {
        return "CAMPAIGNS_LOADED";
    }
}
