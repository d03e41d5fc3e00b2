/*
 * Named "videochange" when type is 1, otherwise "gesture_end"; payload: content id.
 */
package event.model

class VideoChangeEvent(val contentId: String, type: Int) : VideoEvent(when (type) {
    1 -> "videochange"
    else -> "gesture_end"
}, contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
