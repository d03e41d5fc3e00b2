// Stand-in for a consent SDK event (see EventListener.java).
package io.didomi.sdk.events;

public class ConsentChangedEvent {
}
