/*
 * Trigger that matches NextSessionEvent instances only, by type; a null event gives false.
 */
package app.trigger;

import com.batch.android.localcampaigns.model.a.b_2;

import app.event.NextSessionEvent;

public class NextSessionTrigger implements Trigger {

    @Override
    public boolean matches(b_2 event) {
        return event instanceof NextSessionEvent;
    }
}
