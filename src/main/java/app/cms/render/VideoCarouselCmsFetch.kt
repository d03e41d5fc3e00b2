/*
 * Fills a placeholder video carousel in the feed. It saves the carousel's CMS sections and maps
 * each emitted result to feed items. It then swaps the placeholder in mainItems for a finished
 * CarousselVideo at the same position and publishes the list. cardCount is also set to that
 * position.
 */
package app.cms.render

import app.data.AdsPositions
import app.data.CarouselStories
import app.data.CarouselVideos
import app.feed.items.FeedItem
import app.feed.items.VideosVO
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import timber.log.Timber

suspend fun getVideoCarousselCMS(
        viewModel: CMSRenderViewModel,
        carousel: FeedItem.CarousselVideoTemp,
        tags: List<AdsPositions>,
        categories: List<CarouselVideos>,
        items: List<CarouselStories>
    ) {
        viewModel.newsCoverRepository
            .saveSections(carousel.url, tags, categories, items)
            .catch { Timber.e("ERROR AÑADIENDO CARRUSEL CMS $it ") }
            .collect { sections ->
                val newItems = CMSRenderViewModel.mapCoverElements(viewModel, sections).take(carousel.max)
                val index = viewModel.mainItems.indexOf(carousel)
                // Nothing changes if the placeholder is no longer in mainItems.
                if (index != -1 && index != viewModel.mainItems.size) {
                    viewModel.mainItems.removeAt(index)
                    viewModel.cardCount = index
                    // Items that are not videos reuse the last video seen before them
                    lateinit var element: FeedItem
                    viewModel.carouselItem = FeedItem.CarousselVideo(
                        id = "carouselVideo${carousel.id}",
                        values = newItems.dropWhile { it !is FeedItem.AsVideo }.mapIndexed { index, item ->
                            if (item is FeedItem.AsVideo) {
                                element = item
                            }
                            // Leading items that are not videos were dropped, because element has
                            // no earlier value to reuse for them.
                            val asVideo = element as FeedItem.AsVideo
                            VideosVO(
                                index,
                                asVideo.photo,
                                asVideo.title,
                                asVideo.uri,
                                asVideo.id,
                                introText = "",
                                asVideo.uri,
                                asVideo.title
                            )
                        }
                    )
                    // Inserting at the removed index keeps every other feed item where it was.
                    viewModel.mainItems.add(index, viewModel.carouselItem)
                    CMSRenderViewModel.publishItems(viewModel)
                }
            }
    }
