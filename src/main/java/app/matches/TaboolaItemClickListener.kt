/*
 * Forwards clicks on organic items with a non-null URL to the callback as a UrlAction, while
 * organic items without a URL are dropped. The method returns true only for non-organic items.
 */
package app.matches

import app.newsdetail.adapters.NewsDetailAction
import com.cyratra.android.listeners.TBLClassicListener

class TaboolaItemClickListener(val callback: (NewsDetailAction)->Unit) : TBLClassicListener() {

    override fun onItemClick(placementName: String?, itemId: String?, clickUrl: String?, isOrganic: Boolean, customData: String?): Boolean {
        if (isOrganic && clickUrl != null) {
            val action = NewsDetailAction.UrlAction(clickUrl)
            callback(action)
        }
        return !isOrganic
    }
}
