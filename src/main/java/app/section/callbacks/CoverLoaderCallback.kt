package app.section.callbacks

import es.braratra.newscover.ui.fragment.CoverFragment
import app.ads.InterstitialCallback
import app.ui.utils.hide

class CoverLoaderCallback(private val fragment: CoverFragment) : InterstitialCallback {
    override fun onFinished() {
        // The loading overlay is hidden only while the fragment is added, visible and its state is not saved.
        if (!fragment.isStateSaved && fragment.isAdded && fragment.isVisible) {
            hide(fragment.binding.loadingInclude.container)
        }
    }
}
