/*
 * "ad_loaded" event with duration, skippable flag and optional title; payload: content id.
 */
package event.model

class AdLoadedEvent(val contentId: String, val adDuration: Float, val isSkippable: Boolean, val adTitle: String?) : VideoEvent("ad_loaded", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
