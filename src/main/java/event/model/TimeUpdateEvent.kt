/*
 * Video event named "timeupdate" whose payload is its content id.
 */
package event.model

class TimeUpdateEvent(val contentId: String) : VideoEvent("timeupdate", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
