/*
 * Video event named "ad_pause" whose payload is its content id.
 */
package event.model

class AdPauseEvent(val contentId: String) : VideoEvent("ad_pause", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
