/*
 * Passes each scroll change through the measurer and raises the current ping's scroll percent only
 * when the new value is higher, so the stored depth never drops within a ping.
 */
package app.tracking4

import android.view.View
import android.view.ViewGroup

class ScrollListener(
    private val scrollMeasurer: (ViewGroup, Int, Int) -> Double
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (v == null) return
        val measuredPercent = scrollMeasurer(v as ViewGroup, scrollY, oldScrollY)
        // Capped at 100, below that the measured value is truncated
        val maxPercent = (0..100).last
        // For example, 150.3 becomes 100 and 42.9 becomes 42.
        val newPercent = if (measuredPercent > maxPercent) maxPercent else measuredPercent.toInt()
        val currentPercent = CompassTracker.emitter.currentPing?.scrollPercent ?: 0
        if (newPercent > currentPercent) {
            // With no current ping, copy on null yields null, so the ping stays null.
            CompassTracker.emitter.currentPing=CompassTracker.emitter.currentPing?.copy(
                scrollPercent = newPercent)
        }
    }
}
