package app.data

import app.carousel.CoverSectionVO
import app.model.ScoreStatus
import app.model.SubSectionType
import es.braratra.value.vo.SubSectionVO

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
) {
    /**
     * This tab as its screens read it, inside section [id]: the view type and content model named by
     * viewType and dataType (none when unknown), keyed by its section (the page event's name), its
     * sub-tabs as the cover's section buttons.
     */
    fun toSubSectionVO(id: String): SubSectionVO = SubSectionVO(
        id = this.id,
        title = title,
        url = url,
        type = SubSectionType.values().firstOrNull { it.name.equals(viewType, true) },
        model = ScoreStatus.values().firstOrNull { it.name.equals(dataType, true) },
        key = section,
        section = section,
        tabId = this.id,
        friendlyPath = url.orEmpty(),
        subSections = items.map { CoverSectionVO(it.id, it.section, it.title) }.takeIf { it.isNotEmpty() },
        adSection = section,
        adContext = context,
    )
}
