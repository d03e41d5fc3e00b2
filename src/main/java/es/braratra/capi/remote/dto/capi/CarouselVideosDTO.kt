package es.braratra.capi.remote.dto.capi

/** The video carousel as the cover service answers it (CapiContentApi.fetchCarouselVideos): its feeds. */
class CarouselVideosDTO(val items: List<FeedDTO> = emptyList()) {
    class FeedDTO(
        val title: String? = null,
        val header: HeaderDTO = HeaderDTO(),
        val contents: List<NewsContentDTO>? = null,
        val metaExtra: NewsDetailDTO.MetaExtraDTO? = null
    )
    class HeaderDTO(val id: String? = null)
}
