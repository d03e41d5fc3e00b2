/*
 * Video event named "chromecast_requested"; its payload is the content id.
 */
package event.model

class ChromecastRequestedEvent(val contentId: String) : VideoEvent("chromecast_requested",  contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
