/*
 * Wraps each URL clicked in a body-row cell in a UrlAction and hands it to the owning
 * TableBuilder's onLinkClick.
 */
package app.matches

import app.newsdetail.adapters.NewsDetailAction
import app.ui.links.UrlClickMovementMethod

class TableRowLinkListener(val owner: TableBuilder) : UrlClickMovementMethod() {
    override fun onUrlClicked(url: String) {
        val action = NewsDetailAction.UrlAction(url)
        owner.onLinkClick(action)
    }
}
