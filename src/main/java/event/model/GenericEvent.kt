/*
 * Video event named "_generic_" whose payload is its content id.
 */
package event.model

class GenericEvent(val contentId: String) : VideoEvent("_generic_", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
