/*
 * Video event named "menu_did_show" whose payload is its content id.
 */
package event.model

class MenuDidShowEvent(val contentId: String) : VideoEvent("menu_did_show",  contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
