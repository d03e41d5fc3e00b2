/*
 * Applies RSS render states to the fragment's views. A render shows the list with its items and
 * stops the refresh spinner. Idle and loading show the loading view, and empty swaps the list for
 * the error view. An error resets cached holders and ads and restarts refreshing. Values of other
 * types are ignored.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CapiRSSRenderFragment
import app.render3.RssRenderState
import app.ui.utils.hide
import app.ui.utils.show

class CapiRSSStateHandler(val fragment: CapiRSSRenderFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(p1) {
            is RssRenderState.RssRender -> {
                hide(fragment.binding.loaderInclude.errorView)
                hide(fragment.binding.contentInclude.loadingView)
                show(fragment.binding.loaderInclude.recyclerView)
                fragment.adapter.submitList(p1.items)
                // The refresh spinner stops only after the new items have been submitted.
                fragment.binding.refreshLayout.isRefreshing = false
            }
            RssRenderState.RssIdle -> {
                hide(fragment.binding.loaderInclude.errorView)
                show(fragment.binding.contentInclude.loadingView)
            }
            RssRenderState.RssLoading -> {
                hide(fragment.binding.loaderInclude.errorView)
                show(fragment.binding.contentInclude.loadingView)
            }
            RssRenderState.RssEmpty -> {
                fragment.resetScreenState()
                hide(fragment.binding.loaderInclude.recyclerView)
                show(fragment.binding.loaderInclude.errorView)
                fragment.resetScreenState()
            }
            RssRenderState.RssError -> {
                fragment.resetScreenState()
                fragment.adapter.viewStateCache.resetHolder()
                // Ads are reinitialised only when subSection is non-null.
                fragment.subSection?.let { fragment.adsViewModel.initAds(it) }
                fragment.binding.refreshLayout.isRefreshing = true
            }
        }
    }
}
