/*
 * Handles a back press by calling onRefresh on the pager fragment's detailOutNavigator and ignores
 * the callback it receives.
 */
package app.detail.ui

import androidx.activity.OnBackPressedCallback
import es.braratra.newsdetail.ui.fragment.NewDetailPagerFragment

class BackPressHandler(val f: NewDetailPagerFragment): (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        f.detailOutNavigator.onRefresh()
    }
}
