/*
 * Click listener whose integer index picks the event: index 0 sends
 * ItemPriorityClick(Importance.ALL), any other index sends a NewsDetailAction.SpecialNewsAction,
 * which is why the callback takes Any.
 */
package app.advancedconfig

import android.view.View
import app.model5.Importance
import app.newsdetail.adapters.NewsDetailAction

internal class IndexedClickListener(private val type: Int,
                                    private val callback: (Any) -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> callback.invoke(ItemClick.ItemPriorityClick(Importance.ALL))
            else -> callback.invoke(NewsDetailAction.SpecialNewsAction("TENNIS_NAVIGATOR_TYPE"))
        }
    }
}
