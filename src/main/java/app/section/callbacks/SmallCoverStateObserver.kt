/*
 * Drives the small-cover fragment from tab render states. Every state first resets the views, and
 * loading shows the toolbar include. Both a render and an error hide it, set the ad events to a
 * new Idle consent value, then build the tabs.
 */
package app.section.callbacks

import ads.config.ConsentState
import app.ads3.AdsViewModel
import app.render3.TabsRenderState
import es.braratra.commonresources.extensions.hide
import es.braratra.commonresources.extensions.show
import es.braratra.newscover.ui.fragment.SmallCoverFragment
import es.braratra.value.vo.SubSectionVO
import once.OnceValue

class SmallCoverStateObserver(private val fragment: SmallCoverFragment) : (TabsRenderState) -> Unit {
    override fun invoke(state: TabsRenderState) {
        fragment.resetViews()
        when (state) {
            TabsRenderState.TabsLoading -> fragment.binding.toolbarInclude.toolbarInclude.show()
            is TabsRenderState.TabsRender -> {
                fragment.binding.toolbarInclude.toolbarInclude.hide()
                (fragment.adsViewModel.value as AdsViewModel).adEvents.value = OnceValue(ConsentState.Idle)
                fragment.setupTabs(state.tabs)
            }
            is TabsRenderState.TabsError -> {
                fragment.binding.toolbarInclude.toolbarInclude.hide()
                // Fall back to the subsections the fragment already holds
                val tabs = fragment.subSections.value.map { it as SubSectionVO }
                (fragment.adsViewModel.value as AdsViewModel).adEvents.value = OnceValue(ConsentState.Idle)
                fragment.setupTabs(tabs)
            }
            else -> {}
        }
    }
}
