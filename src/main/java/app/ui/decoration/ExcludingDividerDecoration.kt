/*
 * Draws a full-width divider below each visible RecyclerView child, except where the row after it
 * has an excluded view type. It replaces the parent's drawing, and onDraw does not consult the
 * orientation passed in.
 */
package app.ui.decoration

import android.content.Context
import android.graphics.Canvas
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

class ExcludingDividerDecoration(
    context: Context,
    orientation: Int,
    private val excludedViewTypes: List<Int>
) : DividerItemDecoration(context, orientation) {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val dividerDrawable = drawable
        val childCount = parent.childCount
        // The loop stops one short, so the last visible child never gets a divider from it.
        for (i in 0 until childCount - 1) {
            val child = parent.getChildAt(i)
            val nextViewType = try {  // View type of the row below this child; -1 when that position is out of range
                parent.adapter?.getItemViewType(parent.getChildAdapterPosition(child) + 1)
            } catch (e: IndexOutOfBoundsException) {
                -1
            }
            if (!excludedViewTypes.contains(nextViewType)) {  // No divider above rows whose view type is excluded
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                // The divider's thickness is the drawable's intrinsic height, and the safe calls
                // skip drawing when there is no drawable. For example, a child bottom of 300, a
                // bottomMargin of 8 and a height of 2 give bounds from 308 to 310.
                val bottom = top + (dividerDrawable?.intrinsicHeight ?: 0)
                dividerDrawable?.setBounds(0, top, parent.right, bottom)
                dividerDrawable?.draw(c)
            }
        }
    }
}
