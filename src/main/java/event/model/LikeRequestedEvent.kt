/*
 * Video event named "like_requested" whose payload is its content id.
 */
package event.model

class LikeRequestedEvent(val contentId: String) : VideoEvent("like_requested", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
