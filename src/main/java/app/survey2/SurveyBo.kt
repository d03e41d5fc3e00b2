package app.survey2

import app.data.SplashBo

/**
 * Survey settings; only url may be null, every other field is required.
 */
data class SurveyBo(
    val id: String,
    val active: Boolean,
    val open: String,
    val url: String?,
    val firstOffer: Int,
    val nextOffers: Int,
    val splash: SplashBo
)
