/*
 * Refresh first posts the RSS error state, then reloads the cover by its current title, passing
 * true.
 */
package app.display

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.render3.RssRenderState
import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment

/** The RSS tab's pull to refresh: target is its CapiRSSRenderFragment. */
class MultiCallback(val target: Any):
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // This bare cast smart-casts target, so the next line uses it as a CapiRSSRenderFragment;
        // any other type throws.
        target as CapiRSSRenderFragment
        target.getViewModel().apply {
            coverState.postValue(RssRenderState.RssError)
            initCover(coverTitle, true)
        }
    }
}
