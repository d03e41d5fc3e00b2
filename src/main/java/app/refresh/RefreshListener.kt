/*
 * Serves as an event callback and as a swipe-to-refresh listener for one target, chosen by kind.
 * For kind 0, it pushes a state snapshot's value into a CMS render view model.
 */
package app.refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AccountVip
import app.cms.render.CMSRenderViewModel as CmsRenderViewModel
import app.events.Callbacks
import app.render3.CmsRenderState
import es.braratra.newscover.ui.fragment.CapiCMSRenderFragment

class RefreshListener(val target: Any, val kind:Int) : Callbacks.Callback, SwipeRefreshLayout.OnRefreshListener {
    override fun invoke(listener: Any) {
        when (kind) {
            0-> (target as StateSnapshot).apply {
                (listener as CmsRenderViewModel).update(value)
            }
            else -> listener as AccountVip
        }
    }

    /**
     * target must be a CapiCMSRenderFragment. Its view model is set to Retry and its last update
     * time is cleared before loadCover(true) starts a reload.
     */
    override fun onRefresh() {
        val activity = target as CapiCMSRenderFragment


        with(activity) {
            with(CapiCMSRenderFragment) {
                getViewModel().apply {
                    uiState.value = CmsRenderState.Retry
                    lastUpdateTime = 0L
                    loadCover(true)
                }
            }
        }
    }

}
