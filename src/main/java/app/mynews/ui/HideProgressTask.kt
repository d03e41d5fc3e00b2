/*
 * Interstitial callback that hides the fragment's progress bar when the interstitial finishes.
 */
package app.mynews.ui

import android.view.View
import androidx.lifecycle.Lifecycle
import app.ads.InterstitialCallback
import es.braratra.myzone.ui.home.mynews.ui.MyZoneMyNewsFragment

internal class HideProgressTask(
    private val fragment: MyZoneMyNewsFragment
) : InterstitialCallback {
    override fun onFinished() {
        // Skipped while the fragment is below STARTED, so a stopped fragment's views are left
        // untouched.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            fragment.binding.progressBar.visibility = View.GONE
        }
    }
}
