/*
 * Adapts the ad SDK's listener to two plain functions: a failed load runs the failure callback and
 * a finished load runs the success callback, while other events are ignored.
 */
package app.ads2

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadListener(
    val onFailedCallback: () -> Unit,
    val onLoadedCallback: () -> Unit,
): AdListener() {
    override fun onAdClicked() {
    }

    override fun onAdClosed() {
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        onFailedCallback()
    }

    override fun onAdImpression() {
    }

    override fun onAdLoaded() {
        onLoadedCallback()
    }

    override fun onAdOpened() {
    }
}
