/*
 * Event whose k() returns "CAMPAIGNS_REFRESHED"; among the triggers here, only RefreshTrigger
 * accepts it.
 */
package app.event;

import com.batch.android.localcampaigns.model.a.b_2;

public class CampaignsRefreshedEvent implements b_2 {
    @Override
    public String k() {
        return "CAMPAIGNS_REFRESHED";
    }
}
