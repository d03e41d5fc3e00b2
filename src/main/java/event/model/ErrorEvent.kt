/*
 * Video event named "error" whose payload is its content id.
 */
package event.model

class ErrorEvent(val contentId: String) : VideoEvent("error", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
