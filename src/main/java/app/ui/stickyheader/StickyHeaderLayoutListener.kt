package app.ui.stickyheader

import android.view.View

/**
 * Drops the cached sticky header when the list is laid out again, so the next draw measures a
 * fresh one for the new size.
 */
class StickyHeaderLayoutListener(
    private val decoration: StickyHeaderDecoration
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        decoration.stickyHeader = null
    }
}
