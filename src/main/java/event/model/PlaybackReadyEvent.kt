/*
 * Video event named "playback_ready" whose payload is its content id.
 */
package event.model

class PlaybackReadyEvent(val contentId: String) : VideoEvent("playback_ready", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
