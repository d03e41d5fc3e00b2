/*
 * Survey settings with offer counts, an optional url and splash data.
 */
package app.survey2

import app.data.SplashBo

data class SurveyBo(
    @JvmField val id: String,
    @JvmField val active: Boolean,
    @JvmField val open: String,
    @JvmField val url: String?,
    @JvmField val firstOffer: Int,
    @JvmField val nextOffers: Int,
    @JvmField val splash: SplashBo
)
