/*
 * Video event named "play" whose payload is its content id.
 */
package event.model

class PlayEvent(val contentId: String) : VideoEvent("play", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
