/*
 * A tab with its URL, scoreboard update URL and timer, nested items and carousels. Only id is
 * non-null, defaulting to 0.
 */
package es.braratra.commonremoteconfig.dto

data class TabDTO(
    val id: Int = 0,
    val section: String? = null,
    val title: String? = null,
    val url: String? = null,
    val updateScoreboardsUrl: String? = null,
    val updateScoreboardsTimer: Int? = null,
    val viewType: String? = null,
    val context: String? = null,
    val dataType: String? = null,
    val items: List<ItemDTO>? = null,
    val carouselVideos: List<CarouselVideosDTO>? = null,
    val carouselStories: List<CarouselStoriesDTO>? = null,
)
