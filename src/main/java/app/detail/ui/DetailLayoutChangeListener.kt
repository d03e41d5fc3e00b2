/*
 * Keeps the detail list's top padding and the secondary list's vertical offset in step with the
 * observed header view's height, sharing headerHeight and keepHeaderVisible with the fragment and
 * ScrollOffsetCalculator.
 */
package app.detail.ui

import android.view.View
import android.view.View.OnLayoutChangeListener
import es.braratra.newsdetail.ui.fragment.DetailFragment

class DetailLayoutChangeListener(val f: DetailFragment): OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        f.binding.run {
            // Acts only when the height differs from the current top padding, so a relayout with
            // an unchanged height does nothing.
            if (v.height != recyclerDetail.paddingTop) {
                val lastTranslation = f.headerHeight
                f.headerHeight = v.height.toFloat()
                // Example with keepHeaderVisible false: on the first measurement (previous height
                // 0) the list hides at -height; if it is already shifted to -50 and the height
                // grows from a padding of 200 to 240, it moves to -90, never below -240; otherwise
                // it resets to 0.
                f.binding.secondaryList.translationY = if (!f.keepHeaderVisible && lastTranslation == 0f) {
                    -f.headerHeight
                } else if (!f.keepHeaderVisible && secondaryList.translationY != 0f) {
                    (secondaryList.translationY - (v.height - recyclerDetail.paddingTop)).coerceAtLeast(-f.headerHeight)
                } else {
                    0F
                }

                if (secondaryList.translationY == 0f)
                    f.binding.recyclerDetail.layoutManager?.scrollToPosition(0)

                // Padding is set last, so the checks above still compare against the old padding.
                f.binding.recyclerDetail.run {
                    setPadding(paddingLeft, v.height, paddingRight, paddingBottom)
                }
            }
        }
    }
}
