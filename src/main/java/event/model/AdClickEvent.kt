/*
 * Video event named "ad_click" whose payload is its content id.
 */
package event.model

class AdClickEvent(val contentId: String) : VideoEvent("ad_click", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
