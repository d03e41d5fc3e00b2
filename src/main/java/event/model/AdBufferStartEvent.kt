/*
 * Video event named "ad_bufferStart" whose payload is its content id.
 */
package event.model

class AdBufferStartEvent(val contentId: String) : VideoEvent("ad_bufferStart", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
