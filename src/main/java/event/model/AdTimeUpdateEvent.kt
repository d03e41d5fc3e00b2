/*
 * "ad_timeupdate" event carrying the ad position string; payload: content id.
 */
package event.model

class AdTimeUpdateEvent(val contentId: String, val adPosition: String) : VideoEvent("ad_timeupdate", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
