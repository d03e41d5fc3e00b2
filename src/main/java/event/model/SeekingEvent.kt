/*
 * Video event named "seeking" whose payload is its content id.
 */
package event.model

class SeekingEvent(val contentId: String) : VideoEvent("seeking",  contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
