/*
 * Separates consecutive rows of chosen view types: getItemOffsets reserves the gap under a row,
 * and onDraw paints divider into it beneath the children.
 */
package app.ui.row

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] below an item when both its view type and the next item's view type are in [viewTypes].
 */
class SeparatorDecoration(val viewTypes: List<Int>, val divider: Drawable) : RecyclerView.ItemDecoration() {

	override fun getItemOffsets(
		outRect: Rect, view: View,
		parent: RecyclerView, state: RecyclerView.State
	) {
		// No gap is left after the adapter's final item, and a missing adapter or layout manager
		// makes !! throw.
		if (parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
			return
		}

		val viewType = parent.layoutManager!!.getItemViewType(view)
		if (viewType in viewTypes) {
			// The gap is reserved for any listed type, even when the next row's type isn't listed,
			// so such a gap stays empty.
			outRect.bottom = divider.intrinsicHeight
		}
	}

	override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		val dividerLeft = parent.paddingLeft
		val dividerRight = parent.width - parent.paddingRight

		val childCount = parent.childCount
		for (i in 0 until childCount) {
			val child = parent.getChildAt(i)
			val viewType = parent.layoutManager!!.getItemViewType(child)
			val params = child.layoutParams as RecyclerView.LayoutParams

			// `i` is not last position
			if (parent.getChildAdapterPosition(child) == parent.adapter!!.itemCount - 1) {
				// This stops the whole loop, not just this child, once the adapter's last item is
				// reached.
				return
			}

			var nextViewType: Int? = null
			// This is null past the last visible child, and null is never in viewTypes, so nothing
			// is drawn there.
			val nextChild = parent.getChildAt(i + 1)
			if (nextChild != null) {
				nextViewType = parent.layoutManager!!.getItemViewType(nextChild)
			}

			if (viewType in viewTypes && nextViewType in viewTypes) {
				val dividerTop: Int = child.bottom + params.bottomMargin
				val dividerBottom: Int = dividerTop + divider.intrinsicHeight

				divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
				divider.draw(c)
			}
		}
	}
}
