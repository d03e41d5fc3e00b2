/*
 * Video event named "controlschange" whose payload is its content id.
 */
package event.model

class ControlsChangeEvent(val contentId: String) : VideoEvent("controlschange", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
