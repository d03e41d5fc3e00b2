/*
 * Video event named "menu_did_hide" whose payload is its content id.
 */
package event.model

class MenuDidHideEvent(val contentId: String) : VideoEvent("menu_did_hide",  contentId) {
    override fun getPayload(): String {
        return contentId
    }
}
