/*
 * Updates the shown group name while scrolling. Each groupPositions entry whose offset is at most
 * scrollY plus a dp24 margin, and which differs from the current one, becomes current; the last
 * such entry visited wins, and a name is shown only if one was found.
 */
package app.ui.listeners4

import android.view.View
import es.braratra.classification.ui.ClassificationFragment
import es.braratra.comments.R

class ClassificationScrollListener(val fragment: ClassificationFragment) :
    View.OnScrollChangeListener {
    override fun onScrollChange(
        p0: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val entries = fragment.groupPositions.entries
        var item = ""
        for (entry in entries) {
            if (fragment.resources.getDimensionPixelSize(R.dimen.dp24) + scrollY >= entry.key && entry.key != fragment.currentGroupPosition) {
                item = entry.value
                fragment.currentGroupPosition = entry.key
            }
        }
        if (item.isNotEmpty()) fragment.showGroupName(item)

    }
}
