/*
 * Video event named "ad_bufferEnd" whose payload is its content id.
 */
package event.model

class AdBufferEndEvent(val contentId: String) : VideoEvent("ad_bufferEnd", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
