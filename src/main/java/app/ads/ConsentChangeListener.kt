package app.ads

import io.didomi.sdk.events.ConsentChangedEvent
import io.didomi.sdk.events.EventListener

/**
 * Delegates Didomi consent updates to a callback.
 */
class ConsentChangeListener(val callback: () -> Unit) : EventListener() {
    /**
     * The event contents are ignored, and the callback runs on every consent change.
     */
    override fun consentChanged(event: ConsentChangedEvent) {
        callback.invoke()
    }
}
