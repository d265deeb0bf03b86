// Stand-in for the Didomi consent SDK event listener: override the events you need.
package io.didomi.sdk.events;

public class EventListener {
    public void consentChanged(ConsentChangedEvent event) {
    }
}
