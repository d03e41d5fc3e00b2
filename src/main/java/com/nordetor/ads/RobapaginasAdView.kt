package com.nordetor.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ads4.AdSizeConfig
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's banner slot in lists (BannerAdLoader): it is given its sizes ([d]), its ad path ([e]),
 * its category ([h]) and its targeting with its position ([e] with two arguments), then [c] asks
 * the ad server for a banner. The slot shows while a banner is loaded and collapses when none
 * comes.
 */
class RobapaginasAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The sizes the slot accepts, each with the header-bidding slot id of its size. */
    var sizes: List<AdSizeConfig> = emptyList()
        private set

    /** The ad path, from the section: "deportes/futbol". */
    var e: String? = null

    /** The category (label) of the list the slot stands in. */
    var h: String? = null

    /** Set only for the 320-wide button slot of tournaments. */
    var g: Boolean = false

    var targeting: Map<String, String> = emptyMap()
        private set

    var position: Int = 0
        private set

    /** The request of the last load, with the targeting the slot was given. */
    var lastRequest: AdManagerAdRequest? = null
        private set

    private var adView: AdManagerAdView? = null

    fun d(sizes: List<AdSizeConfig>) {
        this.sizes = sizes
    }

    fun e(targeting: Map<String, String>, position: Int) {
        this.targeting = targeting
        this.position = position
    }

    fun c() {
        // The ad unit id can be set only once on a banner view, so a reused slot keeps its own.
        val banner = adView ?: AdManagerAdView(context).also {
            it.adUnitId = listOfNotNull(e, h).joinToString("/")
            adView = it
            addView(it)
        }
        banner.setAdSizes(*sizes.map { AdSize(it.width, it.height) }.toTypedArray())
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                visibility = View.GONE
            }
        }
        val request = AdManagerAdRequest.Builder().apply {
            targeting.forEach { (key, value) -> addCustomTargeting(key, value) }
            addCustomTargeting("pos", position.toString())
        }.build()
        lastRequest = request
        banner.loadAd(request)
    }
}
