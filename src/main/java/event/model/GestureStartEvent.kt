/*
 * Named "watch_later_requested" when type is 1, otherwise "gesture_start"; payload is content id.
 */
package event.model

class GestureStartEvent(val contentId: String, type: Int) : VideoEvent(when (type) {
    1 -> "watch_later_requested"
    else -> "gesture_start"
}, contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
