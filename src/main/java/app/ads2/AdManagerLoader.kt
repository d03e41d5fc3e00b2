/*
 * Requests a header bid for one ad size that has a slot id, and loads an interstitial that is
 * shown as soon as it arrives. The singleton holds mutable state that callers share: a base
 * interstitial unit id, a default unit id, a loading flag and two timestamps. Of these, only
 * lastLoadTime is written here. Bid results reach the caller's lambdas through DtbBidCallback. The
 * interstitial path adds the given targeting map and content URL to the request before loading.
 */
package app.ads2

import android.app.Activity
import app.ads4.AdSizeConfig
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import java.util.ArrayList
import java.util.Calendar

object AdManagerLoader {

    var interstitialAd = ""
    var defaultAdUnitId = ""
    var loading = false
    var lastRequestTime = 0L
    var lastLoadTime = 0L

    fun loadDtbBids(
        adSizes: ArrayList<AdSizeConfig>,
        onSuccess: (DTBAdResponse) -> Unit,
        onFailure: () -> Unit
    ) {
        // Only sizes whose slot id is neither null nor empty qualify. If there is none, the
        // failure callback runs at once and no request is made.
        val slotId = adSizes.firstOrNull { it.slotId.isNullOrEmpty() == false }?.slotId
        if (slotId != null) {
            val dtbAdRequest = DTBAdRequest()
            // This uses the same test as above, so it picks the same size, and only that one size
            // is sent in the request.
            val adSize = adSizes.first { it.slotId?.isNullOrEmpty() == false }
            val dtbAdSize = DTBAdSize( adSize.width,  adSize.height, adSize.slotId)
            dtbAdRequest.setSizes(dtbAdSize);
            dtbAdRequest.loadAd(DtbBidCallback(onFailure, onSuccess))
        } else {
            onFailure()
        }
    }

    fun addPepUidTargeting(customParams: MutableMap<String, String>) {
        "".apply {
            if (this.isNotEmpty()) {
                customParams["PEPuid"] = this
            }
        }
    }

    fun loadInterstitial(
        activity: Activity,
        adUnitId: String? = null,
        contentUrl: String? = null,
        customParams: Map<String, String>,
    ) {
        var interstitialRef: InterstitialAd? = null
        val adRequest = AdManagerAdRequest.Builder().apply {
            customParams.forEach { (k, v) ->
                addCustomTargeting(k, v)
            }
            contentUrl?.let {
                setContentUrl(it)
            }
        }.build()

        // An explicit unit id is passed to d.joinAdUnitId together with the interstitialAd base.
        // Without one, the base id is used unchanged.
        val initialUnitId = adUnitId?.let { com.cyratra.android.utils.d.joinAdUnitId(interstitialAd, it) }
        val unitId = initialUnitId ?: interstitialAd

        InterstitialAd.load(activity.applicationContext, unitId,
            adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    interstitialRef = null
                }

                // The ad is shown on the given activity the moment it loads, and lastLoadTime
                // records that moment in epoch milliseconds.
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    interstitialRef = interstitialAd
                    interstitialAd.show(activity)
                    lastLoadTime = Calendar.getInstance().timeInMillis
                }
            })
    }
}
