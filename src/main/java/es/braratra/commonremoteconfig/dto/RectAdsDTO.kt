package es.braratra.commonremoteconfig.dto

/**
 * Ad positions of a list from the "ads" remote config: the block, the first ad, the interval
 * between ads and the most ads. A missing key is zero, as when the whole block is missing.
 */
data class RectAdsDTO(
    val block: Int = 0,
    val firstRectAd: Int = 0,
    val intervalRectAd: Int = 0,
    val maxRectAd: Int = 0
)
