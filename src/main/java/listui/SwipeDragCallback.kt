/*
 * Adapts ItemTouchHelper to five lambdas supplied by the owner, covering drag start, moves, view
 * clearing, swipe drawing and swipe completion. A long press starts a vertical drag. Each onMove
 * hands the owner the adapter positions of the dragged row and its target and accepts the move, so
 * onMoved must reorder the backing data to match. When an interaction ends, clearView runs the
 * base cleanup before onClearView.
 */
package listui

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class SwipeDragCallback(
    private val  onDragStarted: (RecyclerView.ViewHolder?) -> Unit,
    private val  onMoved: (Int, Int) -> Unit,
    private val  onClearView: (RecyclerView.ViewHolder) -> Unit,
    private val  onSwipeDraw: (Float, RecyclerView.ViewHolder) -> Unit,
    private val  onSwiped: (Int) -> Unit,
) : ItemTouchHelper.SimpleCallback(
    ItemTouchHelper.UP or ItemTouchHelper.DOWN, ItemTouchHelper.END or ItemTouchHelper.START
) {
    private val swipeEnabled = false
    private val longPressDragEnabled = true

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // The base call resets the row's translation and elevation first, so onClearView sees the
        // row at rest.
        onClearView(viewHolder)
    }

    /**
     * ItemTouchHelper reads these flags rather than the constructor's: drag up or down, and swipe
     * toward START only.
     */
    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN,
            ItemTouchHelper.START
        )
    }

    /**
     * Returning false means a swipe never starts from a user gesture alone, so the swipe paths
     * below run only after ItemTouchHelper.startSwipe.
     */
    override fun isItemViewSwipeEnabled() = swipeEnabled

    override fun isLongPressDragEnabled() = longPressDragEnabled

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // During a swipe the base drawing is skipped, so onSwipeDraw alone must move or decorate
        // the row for dX. Drag and idle states keep the default translation.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_SWIPE -> onSwipeDraw(dX, viewHolder)
            else -> super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // An unbound holder reports RecyclerView.NO_POSITION (-1), and onMoved receives that value
        // unchanged. For example, dragging row 2 over row 3 calls onMoved(2, 3), and returning
        // true lets the helper keep tracking the row.
        val from = viewHolder.absoluteAdapterPosition
        val to = target.absoluteAdapterPosition
        onMoved(from, to)
        return true
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Only entry into the drag state is forwarded. A change to idle (viewHolder null) or to
        // swipe goes straight to the base.
        when (actionState) {
            ItemTouchHelper.ACTION_STATE_DRAG -> onDragStarted(viewHolder)
        }
        super.onSelectedChanged(viewHolder, actionState)
    }


    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        onSwiped(viewHolder.absoluteAdapterPosition)
    }
}
