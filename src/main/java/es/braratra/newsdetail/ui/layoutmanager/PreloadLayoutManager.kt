package es.braratra.newsdetail.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The detail body's vertical layout manager: each scroll first goes through [scrollOffset]
 * (ScrollOffsetCalculator), which moves the header above the body and tells how much of the scroll
 * the list itself takes.
 */
class PreloadLayoutManager(context: Context) : LinearLayoutManager(context) {

    var scrollOffset: ((Int, Int) -> Int)? = null

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val consumed = super.scrollVerticallyBy(dy, recycler, state)
        return scrollOffset?.invoke(dy, consumed) ?: consumed
    }
}
