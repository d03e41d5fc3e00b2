/*
 * Decides the scroll amount to report for each scroll step while moving the header overlay,
 * switching the detail list's top padding on and off and sliding the secondary list upward. It
 * shares isPaddingApplied, headerHeight and keepHeaderVisible with the fragment and with
 * DetailLayoutChangeListener.
 */
package app.detail.ui

import es.braratra.newsdetail.ui.fragment.DetailFragment
import es.braratra.newsdetail.ui.layoutmanager.PreloadLayoutManager

class ScrollOffsetCalculator(val f: DetailFragment, val m: PreloadLayoutManager):
    (Int, Int) -> Int {
    override fun invoke(firstVisibleItemPosition: Int, scrollY: Int): Int {
        return when {
            !f.isPaddingApplied && scrollY > firstVisibleItemPosition -> {
                f.binding.recyclerDetail.setPadding(
                    m.paddingLeft,
                    f.headerHeight.toInt(),
                    m.paddingRight,
                    m.paddingBottom
                )
                f.isPaddingApplied = true
                // Reports the smaller of headerHeight and firstVisibleItemPosition: with a header
                // of 200, an input of 300 gives 200 and an input of 150 gives 150.
                if (f.headerHeight.toInt() <= firstVisibleItemPosition) {
                    f.headerHeight.toInt()
                } else {
                    firstVisibleItemPosition
                }
            }
            else -> {
                if (f.isPaddingApplied) {
                    f.binding.secondaryList.run {
                        // Shifts the list up by firstVisibleItemPosition but never past
                        // -headerHeight; once it is fully hidden, the padding is cleared and the
                        // flag reset so the first branch can apply it again.
                        translationY = (translationY - firstVisibleItemPosition).coerceAtLeast(-f.headerHeight)
                        if (f.isPaddingApplied && translationY == -f.headerHeight) {
                            f.isPaddingApplied = false
                            f.binding.recyclerDetail.setPadding(0, 0, 0, 0)
                        }
                        // Pull-to-refresh is enabled only while the secondary list rests at offset
                        // 0.
                        f.binding.swipeRefresh.isEnabled = (translationY == 0F)
                    }
                }
                f.keepHeaderVisible = false
                scrollY
            }
        }
    }
}
