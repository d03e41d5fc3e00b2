/*
 * "ad_end" video event carrying ad id and title; payload is content id.
 */
package event.model

class AdEndEvent(val contentId: String,  val adId: String, val adTitle: String) : VideoEvent("ad_end", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
