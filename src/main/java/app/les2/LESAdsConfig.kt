package app.les2

/**
 * Configuration for the ad cards.
 * @param firstAd the first position of  an ad card
 * @param frequency the frequency of an ad card after the first position
 * @param maxAds the maximum number of ad cards
 *
 * Ad cards are distributed  in the first [firstAd] position and then every [frequency] positions, until
 * the maximum number of cards [maxAds]
 */
data class LESAdsConfig(
    val firstAd:Int=0,
    val frequency:Int=0,
    val maxAds:Int=0
)
