/*
 * The survey inside one edition's SurveyDTO; every field is nullable and defaults to null.
 */
package es.braratra.commonremoteconfig.dto

data class SurveyInfoDTO(
    val id: String? = null,
    val active: Int? = null,
    val open: String? = null,
    val url: String? = null,
    val firstOffer: Int? = null,
    val nextOffers: Int? = null,
    val splash: SurveySplashDTO? = null,
)
