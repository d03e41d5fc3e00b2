/*
 * Forwards page selection in a PDF view pager to the viewer activity and ignores scroll progress.
 */
package app.obvotor.listeners

import androidx.viewpager.widget.ViewPager
import es.braratra.obvotor.ui.viewer.PdfViewerActivity

class PageChangeListener(val activity: PdfViewerActivity) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // nothing to do
    }

    override fun onPageSelected(position: Int) {
        // Pager positions start at 0 and pages at 1, so position 0 opens page 1.
        activity.goToPage(position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // nothing to do
    }
}
