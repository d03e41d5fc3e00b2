// Stand-in: the sticky-ad holder that the shipped build merged into this renamed library class. The
// screens keep one per screen (the results screen's `settings`, the observers' `stickyAd`); its
// placing call [c] gives the sticky slot its ad unit and targeting and asks for a bid, then the ad.
package com.google.protobuf

import app.ads2.AdManagerLoader
import app.ads2.StickyAdLoadAction
import app.ads2.StickyAdRefreshAction
import app.ads4.AdSizeConfig
import com.cyratra.android.utils.d
import com.nordetor.ads.StickyAdView

class c1_2 {
    companion object {
        /**
         * Places the sticky ad of [adSection] in [stickyAdView]: the unit is the section under the
         * default unit, [adContext] the content URL, [tags] the "pbskey" targeting, as the
         * interstitial takes them. With a bid the request carries it (StickyAdLoadAction), without
         * one it is a plain request (StickyAdRefreshAction). No section, no ad.
         */
        @JvmStatic
        fun c(stickyAdView: StickyAdView, adSection: String?, adContext: String?, tags: List<String>?) {
            val section = adSection ?: return
            stickyAdView.adUnitId = d.joinAdUnitId(AdManagerLoader.defaultAdUnitId, section)
            stickyAdView.sizes = arrayListOf(AdSizeConfig("", 320, 50), AdSizeConfig("", 320, 100))
            stickyAdView.customParams.clear()
            if (!tags.isNullOrEmpty()) stickyAdView.customParams["pbskey"] = tags.joinToString(",")
            AdManagerLoader.addPepUidTargeting(stickyAdView.customParams)
            stickyAdView.contentUrl = adContext
            AdManagerLoader.loadDtbBids(stickyAdView.sizes, StickyAdLoadAction(stickyAdView), StickyAdRefreshAction(stickyAdView))
        }
    }
}
