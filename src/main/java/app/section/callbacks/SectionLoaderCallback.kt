/*
 * When the interstitial flow finishes, hides the loading view in the section toolbar, with no
 * lifecycle checks.
 */
package app.section.callbacks

import es.braratra.newscover.ui.fragment.SectionFragment
import app.ads.InterstitialCallback
import app.ui.utils.hide

class SectionLoaderCallback(private val fragment: SectionFragment) : InterstitialCallback {
    override fun onFinished() {
        hide(fragment.binding.toolbarInclude.loadingView)
    }
}
