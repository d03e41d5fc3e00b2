/*
 * Video event named "ad_play" whose payload is its content id.
 */
package event.model

class AdPlayEvent(val contentId: String) : VideoEvent("ad_play", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
