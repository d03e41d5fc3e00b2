/*
 * Named "playing" when type is 1, otherwise "add_to_collection_requested"; payload is content id.
 */
package event.model

class PlayingEvent(val contentId: String, type: Int) : VideoEvent(
    when (type) {
        1 -> "playing"
        else -> "add_to_collection_requested"
    }, contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
