package com.nordetor.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.ads2.AdLoadListener
import app.ads4.AdSizeConfig
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The sticky ad slot at the foot of a screen. It is given its ad unit, sizes, targeting and content
 * URL (com.google.protobuf.c1_2.c); StickyAdLoadAction and StickyAdRefreshAction then load a request
 * into the ad view [createAdView] puts in it. The slot shows while an ad is loaded and collapses
 * when none comes.
 */
class StickyAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    var adUnitId: String = ""

    /** The sizes the slot accepts, each with the header-bidding slot id of its size. */
    var sizes: ArrayList<AdSizeConfig> = arrayListOf()

    val customParams: MutableMap<String, String> = LinkedHashMap()

    var contentUrl: String? = null

    companion object {
        /** Puts a new ad view for [stickyAdView]'s unit and sizes in its place, in place of the last one. */
        fun createAdView(stickyAdView: StickyAdView): AdManagerAdView {
            val adView = AdManagerAdView(stickyAdView.context)
            adView.adUnitId = stickyAdView.adUnitId
            adView.setAdSizes(*stickyAdView.sizes.map { AdSize(it.width, it.height) }.toTypedArray())
            adView.adListener = AdLoadListener(
                { stickyAdView.visibility = View.GONE },
                { stickyAdView.visibility = View.VISIBLE }
            )
            stickyAdView.removeAllViews()
            stickyAdView.addView(adView)
            return adView
        }
    }
}
