/*
 * Holds the ads configuration that Moshi decodes. Every property has a default, so an absent key
 * yields an empty map or list, or a default RectAdsDTO or InterFrequenciesDTO.
 */
package es.braratra.commonremoteconfig.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdsConfigDTO(
    @Json(name = "adsprefix") val adsPrefix: Map<String, String> = emptyMap(),
    @Json(name = "rectAdsFrontpage") val rectAdsFrontpage: List<RectAdsDTO> = emptyList(),
    @Json(name = "articleAds") val articleAds: RectAdsDTO = RectAdsDTO(),
    @Json(name = "photoAds") val photoAds: RectAdsDTO = RectAdsDTO(),
    @Json(name = "rectAds") val rectAds: RectAdsDTO = RectAdsDTO(),
    @Json(name = "frecuencies") val frequencies: InterFrequenciesDTO = InterFrequenciesDTO()
)
