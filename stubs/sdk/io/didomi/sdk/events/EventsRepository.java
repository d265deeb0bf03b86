// Stand-in for the Didomi consent SDK: keeps the event listeners and tells them about events.
package io.didomi.sdk.events;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventsRepository {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    /** A listener added twice is kept once. */
    public void addEventListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void triggerConsentChanged(ConsentChangedEvent event) {
        for (EventListener listener : listeners) {
            listener.consentChanged(event);
        }
    }
}
