/*
 * Video event named "share_requested" whose payload is its content id.
 */
package event.model

class ShareRequestedEvent(val contentId: String) : VideoEvent("share_requested", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
