/*
 * Video event named "pause" whose payload is its content id.
 */
package event.model

class PauseEvent(val contentId: String) : VideoEvent("pause", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
