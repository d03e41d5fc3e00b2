package com.cyratra.android.utils

import app.data.AdsPositionsBo
import app.sports.model.TeamBo
import es.braratra.commonremoteconfig.dto.RectAdsDTO
import es.braratra.capi.remote.dto.capi.TeamDTO

/** The served news models' conversions that the content mapper calls under this name. */
object d {
    /** A match extension's team (AppUtils2.toTeamBo). */
    @JvmStatic
    fun s(dto: TeamDTO): TeamBo = TeamBo(dto.id ?: "", dto.name ?: "", dto.shortName ?: "", dto.image)

    /** An ad-positions block of the ads config as a menu tab carries it (NavigationRepositoryImpl). */
    @JvmStatic
    fun r(dto: RectAdsDTO): AdsPositionsBo = AdsPositionsBo(dto.block, dto.firstRectAd, dto.intervalRectAd, dto.maxRectAd)

    /** The same, none when the config holds no block. */
    @JvmStatic
    @JvmName("rOrNull")
    fun r(dto: RectAdsDTO?): AdsPositionsBo? = dto?.let { r(it) }

    @JvmStatic
    fun joinAdUnitId(baseAdUnitId: String, adUnitIdSection: String): String {
        val baseAdUnitIdStartsWithSlash = baseAdUnitId.startsWith("/")
        val endsWithSlash = adUnitIdSection.endsWith("/")

        // Exactly one slash at the join is plain concatenation: "/123" + "abc" gives
        // "/123abc", and "123" + "abc/" gives "123abc/".
        return if ((baseAdUnitIdStartsWithSlash && !endsWithSlash) || (!baseAdUnitIdStartsWithSlash && endsWithSlash)) {
            baseAdUnitId + adUnitIdSection
        } else if (!baseAdUnitIdStartsWithSlash && !endsWithSlash) {
            "$baseAdUnitId/$adUnitIdSection"
        } else {
            ""
        }
    }

    /** Logs a warning under [tag] (the app's own tag when empty). */
    @JvmStatic
    fun f(tag: String, message: String) {
        android.util.Log.w(tag.ifEmpty { "Utils" }, message)
    }
}
