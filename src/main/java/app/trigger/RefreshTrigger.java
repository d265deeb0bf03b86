/*
 * Trigger that matches NowEvent or CampaignsRefreshedEvent by type alone, so CampaignsLoadedEvent
 * and NextSessionEvent are ignored.
 */
package app.trigger;

import com.batch.android.localcampaigns.model.a.b_2;

import app.event.CampaignsRefreshedEvent;
import app.event.NowEvent;

public class RefreshTrigger implements Trigger {
    @Override
    public boolean matches(b_2 event) {
        return event instanceof NowEvent || event instanceof CampaignsRefreshedEvent;
    }
}
