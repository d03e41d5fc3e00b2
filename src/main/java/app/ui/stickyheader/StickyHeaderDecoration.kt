package app.ui.stickyheader

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Item decorator responsible for managing the flow of sticky headers. Also registers several
 * listeners that keep the cached header view in sync with the list.
 *
 * The decorator takes a [headerPredicate] that returns `true` to header positions, which are
 * sticky.
 */
class StickyHeaderDecoration(
    view: RecyclerView,
    private val headerPredicate: (Int) -> Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * The observer is registered only if an adapter is already set. Attach the adapter before
     * creating this decoration, or data changes won't clear the cached header.
     */
    init {
        val adapterDataObserver = StickyHeaderObserver(this)
        view.adapter?.registerAdapterDataObserver(adapterDataObserver)

        val onLayoutChangeListener = StickyHeaderLayoutListener(this)
        view.addOnLayoutChangeListener(onLayoutChangeListener)

        val recyclerListener = StickyHeaderTouchListener(this)
        view.addOnItemTouchListener(recyclerListener)
    }

    /**
     * Cached header: its adapter position paired with its bound holder. It is reused while both
     * position and view type still match.
     */
    var stickyHeader: Pair<Int, RecyclerView.ViewHolder>? = null
    private val useLayerAlpha = false

    @Suppress("LongMethod", "UNCHECKED_CAST")
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        // Find the child at the top of the list and use it.
        val topChild = parent.findChildViewUnder(parent.paddingLeft.toFloat(), parent.paddingTop.toFloat()) ?: return
        // A child without an adapter position gives no anchor, so nothing is drawn this frame.
        val topChildPosition = parent.getChildAdapterPosition(topChild).takeIf { it != RecyclerView.NO_POSITION } ?: return

        // If there is no adapter the decoration mechanism has no use case.
        parent.adapter ?: return

        // Track down the latest header.
        var headerPosition = topChildPosition
        // Walk back from the top child to the nearest header. For example, top child 7 with
        // headers at 0 and 5 gives 5. If no header is found, the result is NO_POSITION.
        while (!headerPredicate(headerPosition)) {
            if (--headerPosition < 0) {
                headerPosition = RecyclerView.NO_POSITION
                break
            }
        }

        // If there is no header - stop here.
        headerPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        val adapter = parent.adapter ?: return
        val headerType = adapter.getItemViewType(headerPosition)
        // Reuse the cached view when position and type match. Otherwise create and bind a new
        // holder outside the list.
        val headerView = stickyHeader
            ?.takeIf { it.first == headerPosition && it.second.itemViewType == headerType }
            ?.second
            ?.itemView
            ?: parent
                .adapter
                ?.createViewHolder(parent, headerType)
                ?.also {
                    (parent.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>?)?.onBindViewHolder(it, headerPosition)
                    with(it.itemView) {
                        // The holder is never added to the RecyclerView, so it is measured and
                        // laid out by hand: the parent's width minus its horizontal padding, with
                        // unconstrained height so the header takes its natural size.
                        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
                        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)
                        val childWidthSpec =
                            ViewGroup.getChildMeasureSpec(widthSpec, parent.paddingLeft + parent.paddingRight, layoutParams.width)
                        val childHeightSpec =
                            ViewGroup.getChildMeasureSpec(heightSpec, parent.paddingTop + parent.paddingBottom, layoutParams.height)
                        measure(childWidthSpec, childHeightSpec)
                        layout(0, 0, measuredWidth, measuredHeight)
                    }
                    // Caching lets later frames skip create and bind until the position or type
                    // changes or the adapter reports onChanged.
                    stickyHeader = headerPosition to it
                }
                ?.itemView
            ?: return

        // The header is drawn from the top padding, so its on-screen bottom is shifted down by
        // paddingTop.
        val headerBottom = headerView.bottom + parent.paddingTop
        // Locate the child that overlaps the bottom edge of the header.
        val boundChild = (0 until parent.childCount)
            .map { parent.getChildAt(it) }
            .firstOrNull {
                val rect = Rect().also { r -> parent.getDecoratedBoundsWithMargins(it, r) }
                // Picks the child whose decorated bounds, including margins, straddle the header's
                // bottom edge. For example, with the header bottom at 100, a child spanning
                // 80..160 qualifies.
                rect.bottom > headerBottom && rect.top <= headerBottom
            } ?: return

        // Clip the area around the header to not display list items over it.
        if (headerPredicate(parent.getChildAdapterPosition(boundChild))) {
            // The next header is pushing this one up: clip to the header's height at the top, then
            // shift it up by the overlap. For example, a header 60 tall with the next header's top
            // at 40 is drawn at -20.
            val top = parent.paddingTop
            canvas.save()

            if (useLayerAlpha) {
                val factor = (boundChild.top - top) / boundChild.height.toFloat()
                val alpha = (factor * 255).toInt()
                val rect = RectF(0.0f, 0.0f, canvas.width.toFloat(), canvas.height.toFloat())
                canvas.saveLayerAlpha(rect, alpha)
            } else {
                canvas.clipRect(0, top, canvas.width, top + headerView.height)
            }

            // Move canvas relative to the position of the bound child before drawing so it
            // overlaps the decorated child.
            canvas.translate(0f, (boundChild.top - headerView.height).toFloat())

            // Draw the header item.
            headerView.draw(canvas)

            if (useLayerAlpha) {
                canvas.restore()
            }

            // Restore original canvas to enable further draws.
            canvas.restore()
        } else {
            // No header is touching, so pin the header at the top padding.
            val top = parent.paddingTop
            canvas.save()

            // Move canvas to the top padding of the list before drawing.
            canvas.translate(0f, top.toFloat())

            // Draw the header item.
            headerView.draw(canvas)

            canvas.restore()
        }
    }
}
