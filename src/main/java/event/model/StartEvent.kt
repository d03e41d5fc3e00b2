/*
 * Named "start" when type is 1, otherwise "fullscreen_toggle_requested"; payload: content id.
 */
package event.model

class StartEvent(val contentId: String, type: Int) : VideoEvent(when (type) {
    1 -> "start"
    else -> "fullscreen_toggle_requested"
}, contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
