package app.ui.stickyheader

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/** Intercepts touch-down events that land on the currently drawn sticky header. */
class StickyHeaderTouchListener(private val decoration: StickyHeaderDecoration) : RecyclerView.SimpleOnItemTouchListener() {
    /**
     * Returning true swallows the down press, so rows drawn beneath the header never receive it.
     */
    override fun onInterceptTouchEvent(recyclerView: RecyclerView, motionEvent: MotionEvent) =
        motionEvent.action == MotionEvent.ACTION_DOWN &&
                motionEvent.y <= (decoration.stickyHeader?.second?.itemView?.bottom ?: 0)
}
