/*
 * Draws horizontal dividers between rows of a vertical lineup list, inset by a card margin on each
 * side, and only where the adapter's entries call for one. The constructor loads the divider
 * drawable. onDraw walks the visible children, asks the LineupAdapter for the entry at each
 * child's position and for the one after it, and draws along the current child's bottom when the
 * rule holds. setOrientation mirrors the orientation into a local field, and any non-vertical
 * orientation falls back to the base class drawing.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.LineupAdapter
import app.model.LineupEntry
import es.eltavia.prisacom.`as`.R
import kotlin.math.roundToInt

class LineupDividerDecoration(context: Context) : DividerItemDecoration(context, VERTICAL) {
    private val bounds: Rect = Rect()
    private var orientation: Int = VERTICAL

    init {
        // If the drawable cannot be resolved, setDrawable is not called and the base class keeps
        // whatever drawable it already had.
        ResourcesCompat.getDrawable(context.resources, R.drawable.lineup_divider, null)?.let { drawable ->
            setDrawable(drawable)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || getDrawable() == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            val drawable = getDrawable()
            if (drawable != null) {
                canvas.save()
                val left: Int
                val right: Int
                left = parent.resources.getDimension(R.dimen.card_margin_s).toInt()
                right = parent.width - parent.resources.getDimension(R.dimen.card_margin_s).toInt()
                // Drawing is confined to the inset horizontal span and to the area inside the
                // vertical padding.
                canvas.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                val childCount = parent.childCount
                // The last visible child is skipped, so no divider is drawn below it; with zero or
                // one child the range is empty.
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)

                    val adapter = parent.adapter

                    val position = parent.getChildAdapterPosition(child)

                    // Entries are read by adapter position, not child index, so a child needs a
                    // known position and a following item. With 10 items, position 9 has no next
                    // item and gets no divider; a non-LineupAdapter adapter gets none at all.
                    if (adapter is LineupAdapter && position != RecyclerView.NO_POSITION && position + 1 < adapter.itemCount) {
                        val itemCurrent = adapter.getItem(position)
                        val itemNext = adapter.getItem(position + 1)
                        // A divider goes only before a player, and never after the coach row or a separator.
                        if (itemNext is LineupEntry.PlayerEntry && itemCurrent !is LineupEntry.CoachEntry && itemCurrent !is LineupEntry.EmptyEntry) {
                            parent.getDecoratedBoundsWithMargins(child, bounds)
                            // Adding translationY makes the divider follow a child that is shifted
                            // during an animation; the drawable sits inside the decorated bottom
                            // edge, one intrinsicHeight tall.
                            val bottom = bounds.bottom + child.translationY.roundToInt()
                            drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                            drawable.draw(canvas)
                        }
                    }
                }
                // Undoes the clip so later drawing on this canvas is not confined.
                canvas.restore()
            }
        } else {
            super.onDraw(canvas, parent, state)
        }
    }

    /**
     * onDraw branches on this local copy, so it has to be updated together with the base class's
     * own orientation.
     */
    override fun setOrientation(orientation: Int) {
        this.orientation = orientation
        super.setOrientation(orientation)
    }

}
