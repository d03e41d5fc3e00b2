/*
 * "ad_start" video event with a position; payload is the content id.
 */
package event.model

class AdStartEvent(val contentId: String, val position: Float) : VideoEvent("ad_start", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
