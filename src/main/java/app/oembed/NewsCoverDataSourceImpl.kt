package app.oembed

import api.remote.CapiContentApi
import api.remote.StoriesApi
import app.fetch.StringFetcher
import app.network.api.ProductService
import app.news.mapper.toHtmlBlock
import app.sports.model.CarouselItem
import app.sports.model.CarouselVideo
import logging.Logger
import es.braratra.capi.remote.dto.capi.NewsElementDTO.ElementVideoDTO
import es.braratra.capi.remote.dto.capi.NewsElementDTO.HtmlExtension
import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.data.StoriesBo
import app.sports.model.CmsParentBO
import app.sports.model.RssParent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Serves cover data from two remote APIs: story details through detailService, and carousel videos
 * and covers through carouselService.
 */
class NewsCoverDataSourceImpl(
    val carouselService: CapiContentApi,
    val detailService: StoriesApi,
    val mapper: StringFetcher
) : ProductService {

    // Cold flow: the request runs again on every collection and emits exactly one value.
    // Request exceptions reach the collector.
    override fun fetchProduct(id: String): Flow<StoriesBo> = flow(storiesSuspendLambda(this, id))

    /**
     * For feeds (carousel videos), emit a [CarouselVideo] container containing
     * a list of [CarouselItem]. Elements that are neither videos nor HTML
     * extensions are skipped.
     */
    override fun fetchCategory(id: String): Flow<CarouselVideo> = flow {
        val container = carouselService.fetchCarouselVideos(id)

        // mapNotNull drops the elements mapped to null and keeps the feed order. An empty items
        // list still emits an empty container.
        val carouselItems: List<CarouselItem> = container.items.mapNotNull { feed ->

            val title = feed.title
            // A missing header id becomes "", so every item gets a non-null feedId.
            val feedId = feed.header.id ?: ""

            // Last element of the first content block
            val element = feed.contents?.firstOrNull()?.elements?.lastOrNull()

            // Check if the element is a video element before smart-casting
            if (element is ElementVideoDTO) {
                // video may be null, so every field below needs a fallback.
                val video = element.video

                // The video's uri prefers the direct URL, then the last stream's URL, then "". Width,
                // height and duration come from the first stream, or 0 when there are no streams.
                CarouselItem(
                    photo = video?.photo?.url,
                    titleVideo = video?.title ?: "",
                    uri = video?.url ?: video?.streams?.lastOrNull()?.url ?: "",
                    videoId = video?.id,
                    width = video?.streams?.firstOrNull()?.width ?: 0,
                    height = video?.streams?.firstOrNull()?.height ?: 0,
                    duration = video?.streams?.firstOrNull()?.duration ?: 0,
                    author = video?.author,
                    uriNew = video?.uriNew ?: "",
                    newTitle = title ?: "",
                    repositoryAccount = feedId,
                    caption = video?.caption
                )

            } else if (element is HtmlExtension) {
                // For HTML elements, the video's uri is the address in the HTML block and its title
                // is the feed id. The media fields are blanked.
                CarouselItem(
                    photo = feed.metaExtra?.thumbnail?.url,
                    titleVideo = feedId ?: "",
                    uri = element.toHtmlBlock().url,
                    videoId = "",
                    width = 0,
                    height = 0,
                    duration = 0,
                    author = "",
                    uriNew = "",
                    newTitle = title ?: "",
                    repositoryAccount = feedId,
                    caption = ""
                )
            }
            else {
                null
            }
        }
        // Logs the whole mapped list on every collection.
        Logger.instance.info(carouselItems.toString())
        emit(CarouselVideo(carouselItems))
    }


    override fun fetchBanner(query: String): Flow<RssParent> = flow(tagCoverSuspendLambda(this, query))

    override fun fetchFilteredList(
        query: String,
        filters: List<AdsPositions>,
        sortOrder: List<CarouselVideos>,
        currentState: List<CarouselStories>
    ): Flow<CmsParentBO> = flow(pageCoverSuspendLambda(this, query, filters, sortOrder, currentState))

}
