/*
 * Video event named "video_start" whose payload is its content id.
 */
package event.model

class VideoStartEvent(val contentId: String) : VideoEvent("video_start", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
