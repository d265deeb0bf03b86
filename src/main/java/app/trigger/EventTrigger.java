/*
 * Trigger that matches CustomEvent instances by name. It also keeps an optional JSON payload, from
 * which LabelledEventTrigger reads a label.
 */
package app.trigger;

import com.batch.android.json.JSONObject;
import com.batch.android.localcampaigns.model.a.b_2;

import app.event.CustomEvent;

public class EventTrigger implements Trigger {

    public String eventName;
    public JSONObject payload;

    public EventTrigger(String eventName, JSONObject payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    @Override
    public boolean matches(b_2 event) {
        if (!(event instanceof CustomEvent)) {
            return false;
        }
        // Passing a null label means an event that carries its own label is rejected; a null
        // eventName never matches either.
        return ((CustomEvent) event).matchesEvent(eventName, null);
    }
}
