/*
 * Copies each non-null analytics state into the fragment's analytics view model and ignores null
 * states.
 */
package app.detail.ui

import app.detail.analytics.DetailAnalyticsState
import es.braratra.newsdetail.ui.fragment.DetailFragment

class ViewStateObserver(val f: DetailFragment): (DetailAnalyticsState?)->Unit{
    override fun invoke(state: DetailAnalyticsState?) {
        state?.let {
            f.analyticsViewModel.value.analyticsState.value = it
        }
    }
}
