/*
 * When an interstitial finishes, hides the fragment's overlay view, but only while the fragment's
 * lifecycle is at least STARTED; otherwise the binding is not touched.
 */
package app.ui.observers2

import app.ads.InterstitialCallback
import androidx.lifecycle.Lifecycle
import es.braratra.myzone.ui.home.myresults.ui.MyZoneMyResultsFragment

class MyResultsStateCallback(private val fragment: MyZoneMyResultsFragment) : InterstitialCallback {
   override fun onFinished() {
      if (this.fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
         val nsBinding = this.fragment.binding
         val view = nsBinding.overlayView
         view.setVisibility(8)
      }
   }
}
