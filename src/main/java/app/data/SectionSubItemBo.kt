package app.data

/**
 * items is the only var; reassigning it changes equals and hashCode, so never reassign while used
 * as a key.
 */
data class SectionSubItemBo(
    val id: String,
    val section: String,
    val title: String,
    val url: String?,
    val scoreboardUrl: String?,
    val updateScoreboardsTimer: Int,
    val viewType: String,
    val context: String?,
    val dataType: String,
    val rectAds: AdsPositionsBo?,
    val rectAdsFrontPage: List<AdsPositionsBo>,
    val nativeAdsFrontPage: List<AdsPositionsBo>,
    var items: List<SectionSubItemBo>,
    val tabs: List<SectionItemBo>,
    val openBy: OpenByBo?,
    val feeds: List<FeedBo>,
    val carouselVideos: List<CarouselVideosBo>,
    val carouselStories: List<CarouselStoriesBo>,
)
