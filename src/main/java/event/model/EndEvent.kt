/*
 * Video event named "end" whose payload is its content id.
 */
package event.model

class EndEvent(val contentId: String) : VideoEvent("end", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
