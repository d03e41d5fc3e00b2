/*
 * Video event named "progress" whose payload is its content id.
 */
package event.model

class ProgressEvent(val contentId: String) : VideoEvent("progress",  contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
