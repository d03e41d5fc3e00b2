/*
 * Named "seeked" when type is 1, otherwise "durationchange"; payload: content id.
 */
package event.model

class DurationChangeEvent(val contentId: String, type: Int) : VideoEvent(when (type) {
    1 -> "seeked"
    else -> "durationchange"
}, contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
