/*
 * Video event named "loadedmetadata" whose payload is its content id.
 */
package event.model

class LoadedMetadataEvent(val contentId: String) : VideoEvent("loadedmetadata", contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
