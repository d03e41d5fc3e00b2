/*
 * Turns a press on a row's drag handle into a DragStart event for that row's holder, sent through
 * the adapter's callback.
 */
package myzone.modify.config

import android.view.MotionEvent
import android.view.View

class DragTouchListener(
    private val adapter: ModifyConfigAdapter,
    private val viewHolder: ModifyConfigAdapter.ModifyConfigViewHolder
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                adapter.callback(ModifyEvent.DragStart(viewHolder))
            }

            else -> {
                // Ignore ACTION_UP, ACTION_POINTER_DOWN, and ACTION_MOVE
            }
        }
        // Returning true for every action consumes the touch, so the view's own touch handling
        // never runs.
        return true
    }
}
