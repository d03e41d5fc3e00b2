/*
 * Interstitial callback that calls hide() on the small-cover fragment's toolbar include once
 * onFinished is reported.
 */
package app.section.callbacks

import app.ads.InterstitialCallback
import es.braratra.commonresources.extensions.hide
import es.braratra.newscover.ui.fragment.SmallCoverFragment

class SmallCoverRetryListener(private val fragment: SmallCoverFragment) : InterstitialCallback {

    override fun onFinished() {
        fragment.binding.toolbarInclude.toolbarInclude.hide()
    }
}
