/*
 * Copies an EventTrigger and takes its label from the payload's "label" entry, then matches
 * CustomEvent instances on both name and label. A missing label, or one that is not a string,
 * leaves label null, and matching then behaves exactly like EventTrigger.
 */
package app.trigger;

import com.batch.android.core.s;
import com.batch.android.localcampaigns.model.a.b_2;

import app.event.CustomEvent;

public class LabelledEventTrigger extends EventTrigger {

    public String label;

    public LabelledEventTrigger(EventTrigger trigger) {
        super(trigger.eventName, trigger.payload);
        if (trigger.payload != null) {
            Object labelObject = trigger.payload.opt("label");
            if (labelObject != null) {
                if (labelObject instanceof String) {
                    this.label = (String) labelObject;
                } else {
                    // A non-string label such as 42 is not converted; its text is passed to s.c
                    // and label stays null.
                    s.c("LocalCampaigns", "onEventTracked Found an event label, but was not a string. Value: " + labelObject.toString());
                }
            }
        }
    }

    @Override
    public boolean matches(b_2 event) {
        if (!(event instanceof CustomEvent)) {
            return false;
        }
        return ((CustomEvent) event).matchesEvent(eventName, label);
    }

    /**
     * Case-sensitive prefix test: "E.PURCHASE" gives true, while "e.purchase" and a null name give
     * false.
     */
    public static boolean isEventPrefixed(EventTrigger trigger) {
        return trigger.eventName != null && trigger.eventName.startsWith("E.");
    }
}
