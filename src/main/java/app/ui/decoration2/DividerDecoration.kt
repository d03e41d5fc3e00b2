/*
 * Draws a divider under each visible RecyclerView child except the last. It replaces
 * DividerItemDecoration's drawing, and the divider always spans the list's width. Each divider
 * sits inside the bottom of its child's decorated bounds and follows the child's vertical
 * translation.
 */
package app.ui.decoration2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class DividerDecoration(context: Context, orientation: Int) : DividerItemDecoration(context, orientation) {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Draws nothing until both a layout manager and a drawable are set.
        if (parent.layoutManager == null || drawable == null) return

        // The save and restore pair keeps the clipRect below from affecting anything drawn on this
        // canvas later.
        c.save()
        val drawable = drawable
        val left: Int
        val right: Int
        // With clipToPadding, dividers span only the padded width and are clipped to the padded
        // area; otherwise they run edge to edge without clipping.
        if (parent.clipToPadding) {
            left = parent.paddingLeft
            right = parent.width - parent.paddingRight
            c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
        } else {
            left = 0
            right = parent.width
        }

        // The last child gets no divider below it.
        val childCount = parent.childCount - 1
        val bounds = Rect()
        // With zero children the range is 0 until -1, and with one child it is 0 until 0, so both
        // draw nothing.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // The divider fills intrinsicHeight above the decorated bottom and moves with animated
            // children. For example, a bottom of 200 and a translationY of 4.6 give 205, and a
            // height of 2 gives a top of 203.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            val top = bottom - (drawable?.intrinsicHeight ?: 0)
            drawable?.setBounds(left, top, right, bottom)
            drawable?.draw(c)
        }
        c.restore()
    }
}
