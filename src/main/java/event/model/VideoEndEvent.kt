/*
 * Video event named "video_end" whose payload is its content id.
 */
package event.model

class VideoEndEvent(val contentId: String) : VideoEvent("video_end", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
