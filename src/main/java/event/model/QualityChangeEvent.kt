/*
 * Video event named "qualitychange" whose payload is its content id.
 */
package event.model

class QualityChangeEvent(val contentId: String) : VideoEvent("qualitychange", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
