/*
 * Routes each clicked URL to SecondRowViewHolder's handleLinkClick together with the stored
 * callback, doing no URL handling itself.
 */
package app.matches

import app.newsdetail.adapters.NewsDetailAction
import app.ui.links.UrlClickMovementMethod

class TertiaryLinkClickListener(val holder: SportsViewHolder.SecondRowViewHolder, val callback: (NewsDetailAction)->Unit) : UrlClickMovementMethod() {
    override fun onUrlClicked(url: String) {
        holder.handleLinkClick(url, callback)
    }
}
