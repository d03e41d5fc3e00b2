/*
 * "volumechange" event carrying the muted flag; payload is the content id.
 */
package event.model

class VolumeChangeEvent(val contentId: String, val muted: Boolean) : VideoEvent("volumechange", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
