// Stand-in for the Didomi consent SDK: event sent when the user's consent changes.
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
