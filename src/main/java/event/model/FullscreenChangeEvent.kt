/*
 * "fullscreenchange" event carrying the fullscreen flag; payload is the content id.
 */
package event.model

class FullscreenChangeEvent(val contentId: String, val fullscreen: Boolean) : VideoEvent("fullscreenchange", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
