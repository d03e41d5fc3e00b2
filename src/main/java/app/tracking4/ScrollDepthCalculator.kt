/*
 * Turns scroll deltas on a RecyclerView into a percentage of its scrollable height, summing the
 * deltas across calls. For example, a range of 3000 and an extent of 1000 leave 2000 scrollable,
 * and deltas adding up to 500 return 25.0.
 */
package app.tracking4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class ScrollDepthCalculator : (ViewGroup, Int, Int) -> Double {
    private var accumulatedScroll: Int = 0

    override fun invoke(v: ViewGroup, newY: Int, oldY: Int): Double {
        val rv = v as RecyclerView
        val contentHeight = rv.computeVerticalScrollRange().toDouble()
        val extent = rv.computeVerticalScrollExtent().toDouble()
        val scrollableHeight = contentHeight - extent

        // Summed before the guard, so deltas seen while content fits the view still count once it
        // becomes scrollable.
        accumulatedScroll += newY - oldY
        if (scrollableHeight <= 0.0) return 0.0
        return accumulatedScroll / scrollableHeight  * 100
    }
}
