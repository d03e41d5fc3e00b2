/*
 * Shows the cover's interstitial whenever invoked. The passed time value is not used.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.CoverFragment

class CoverInterstitialHandler(private val fragment: CoverFragment) : (Long) -> Unit {
    override fun invoke(interTime: Long) {
        fragment.showInterstitial()
    }
}
