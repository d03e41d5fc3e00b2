/*
 * Video event named "apiready" whose payload is its content id.
 */
package event.model

class ApiReadyEvent(val contentId: String) : VideoEvent("apiready", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
