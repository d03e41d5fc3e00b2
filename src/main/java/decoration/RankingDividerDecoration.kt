/*
 * Draws a divider under each visible row of a vertical ranking list except the last, tinting it to
 * mark rows that touch a selected item. For each child, onDraw looks up that row and the following
 * one in the RankingAdapter. If either is selected, the drawable gets one colour, and otherwise
 * another, before it is drawn along the child's bottom edge. setOrientation keeps a local copy of
 * the orientation, and non-vertical lists are drawn by the base class.
 */
package decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.RankingAdapter
import app.model.RowItem
import es.eltavia.prisacom.`as`.R
import kotlin.math.roundToInt

class RankingDividerDecoration(private val context: Context) : DividerItemDecoration(context, VERTICAL) {
    private val bounds: Rect = Rect()
    private var orientation: Int = VERTICAL

    init {
        ResourcesCompat.getDrawable(context.resources, R.drawable.ranking_divider, null)?.let { drawable ->
            setDrawable(drawable)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.layoutManager == null || getDrawable() == null) {
            return
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            getDrawable()?.also { drawable ->
                c.save()
                val left: Int
                val right: Int
                // With clipToPadding the divider spans only the padded content area and drawing is
                // clipped to it; otherwise it runs the full width with no clip.
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    c.clipRect(left, parent.paddingTop, right, parent.height - parent.paddingBottom)
                } else {
                    left = 0
                    right = parent.width
                }
                // The last visible child gets no divider; with zero or one child nothing is drawn.
                for (i in 0 until parent.childCount - 1) {
                    val child = parent.getChildAt(i)
                    val position = parent.getChildAdapterPosition(child)
                    (parent.adapter as? RankingAdapter?)?.takeIf { position != RecyclerView.NO_POSITION }?.let {
                        it.getItem(position)?.let { itemCurrent: RowItem ->
                            it.getItem(position + 1)?.let { itemNext: RowItem ->
                                if (itemCurrent.selected || itemNext.selected) {
                                    drawable.setTint(ContextCompat.getColor(context, R.color.color24_as))
                                } else {
                                    drawable.setTint(ContextCompat.getColor(context, R.color.color22_as))
                                }
                            }
                        }
                    }
                    // Reached for every child the loop visits, whether or not a tint was chosen
                    // above.
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    val bottom = bounds.bottom + child.translationY.roundToInt()
                    drawable.setBounds(left, bottom - drawable.intrinsicHeight, right, bottom)
                    drawable.draw(c)
                }
                c.restore()
            }
        } else {
            super.onDraw(c, parent, state)
        }
    }

    /**
     * onDraw branches on this local copy, so it is updated alongside the base class's own value.
     */
    override fun setOrientation(orientation: Int) {
        this.orientation = orientation
        super.setOrientation(orientation)
    }

}
