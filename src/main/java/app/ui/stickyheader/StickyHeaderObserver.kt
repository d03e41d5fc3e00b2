/*
 * Drops the decoration's cached header on full data-set changes, so the next draw rebuilds it.
 */
package app.ui.stickyheader

import androidx.recyclerview.widget.RecyclerView

class StickyHeaderObserver(
    private val decoration: StickyHeaderDecoration
) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() {
        decoration.stickyHeader = null
    }
}
