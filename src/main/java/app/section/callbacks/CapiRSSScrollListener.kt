/*
 * Reports each downward scroll of the RSS section list to the ads view model, passing the last
 * visible adapter position.
 */
package app.section.callbacks

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.updateLastVisiblePosition
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment

class CapiRSSScrollListener(val fragment: CapiRSSRenderFragment) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val linearManager = recyclerView.layoutManager as LinearLayoutManager?
            val adsViewModel = fragment.adsViewModel
            // A missing or non-linear layout manager throws here.
            val last = linearManager!!.findLastVisibleItemPosition()
            adsViewModel.updateLastVisiblePosition(last)
        }
    }
}
