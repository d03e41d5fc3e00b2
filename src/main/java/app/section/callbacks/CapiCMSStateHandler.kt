/*
 * Applies each CMS render state pushed to it to the fragment's views. Loading and empty states
 * reset the screen and show the spinner. A render state swaps in the list and submits its items,
 * and an error state swaps in the error view. A retry restarts refreshing and ads. Any other
 * value, including null, matches no branch and changes nothing.
 */
package app.section.callbacks

import app.callback.ActionRunnable
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment
import app.render3.CmsRenderState
import app.ui.utils.hide
import app.ui.utils.show

class CapiCMSStateHandler(private val fragment: CapiCMSRenderFragment) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (it) {
            is CmsRenderState.CmsRender -> {
                fragment.hasCrossLinkBanner = it.hasCrossLinkBanner
                fragment.showRefreshing(false)
                hide(fragment.binding.contentInclude.loadingView)
                show(fragment.binding.loaderInclude.recyclerView)
                // The page's first rows on screen track its page view, now that its filter is set.
                if (fragment.adapter.currentList.isEmpty() && fragment.isResumed) fragment.view?.post(ActionRunnable(fragment, 2))
                fragment.adapter.submitList(it.items)
                // Each new list restarts ad position tracking from 0.
                fragment.adsViewModel.lastAdPosition = 0
            }
            CmsRenderState.Loading -> {
                fragment.resetScreenState()
                show(fragment.binding.contentInclude.loadingView)
            }
            CmsRenderState.Empty -> {
                fragment.resetScreenState()
                show(fragment.binding.contentInclude.loadingView)
            }
            CmsRenderState.Error -> {
                hide(fragment.binding.contentInclude.loadingView)
                hide(fragment.binding.loaderInclude.recyclerView)
                show(fragment.binding.loaderInclude.errorView)
            }
            CmsRenderState.Retry -> {
                hide(fragment.binding.contentInclude.loadingView)
                fragment.adapter.viewStateCache.resetHolder()
                fragment.showRefreshing(true)
                // Turns auto scroll to top back on. CapiCMSTouchListener clears it on the next
                // touch.
                fragment.autoScrollToTop = true
                fragment.subSection?.let {
                    fragment.adsViewModel.initAds(
                        it
                    )
                }
            }
            CmsRenderState.Idle -> {
                fragment.resetScreenState()
                fragment.showRefreshing(false)
            }
        }
    }
}
