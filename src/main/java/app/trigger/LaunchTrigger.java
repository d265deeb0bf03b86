/*
 * Trigger satisfied by a NowEvent, CampaignsLoadedEvent or NextSessionEvent, checked by type
 * alone; CustomEvent and CampaignsRefreshedEvent never match.
 */
package app.trigger;

import com.batch.android.localcampaigns.model.a.b_2;

import app.event.CampaignsLoadedEvent;
import app.event.NextSessionEvent;
import app.event.NowEvent;

public class LaunchTrigger implements Trigger {
    @Override
    public boolean matches(b_2 event) {
        return event instanceof NowEvent || event instanceof CampaignsLoadedEvent || event instanceof NextSessionEvent;
    }
}
