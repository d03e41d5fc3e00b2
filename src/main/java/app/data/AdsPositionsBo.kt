/*
 * Holds a block number together with first-ad, ad-interval and maximum-ad integers.
 */
package app.data

data class AdsPositionsBo(
    val block: Int,
    val firstAd: Int,
    val intervalAd: Int,
    val maxAd: Int,
)
