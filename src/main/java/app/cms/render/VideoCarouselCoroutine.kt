/*
 * Replaces a video carousel placeholder in the feed with a carousel built from the settings
 * fetched for its url. Each emission keeps at most section.max videos, swaps the placeholder at
 * its index and publishes; fetch errors are only logged.
 */
package app.cms.render

import app.sports.model.CarouselVideo
import app.feed.items.FeedItem
import app.feed.items.VideosVO
import kotlinx.coroutines.flow.catch
import logging.Logger

internal suspend fun CMSRenderViewModel.loadVideoCarousel(section: FeedItem.CarousselVideoTemp) {
    newsStoriesRepository.fetchSettings(section.url).catch { throwable ->
        Logger.tree.error("ERROR AÑADIENDO CARRUSEL RSS $throwable ")
    }.collect { it: CarouselVideo ->
        val videosLimited = it.listVideos.take(section.max)
        // indexOf gives -1 once the placeholder has been replaced or if it was never added, so
        // only the first emission after it appears has any effect.
        val cardPosition = mainItems.indexOf(section)
        // Si el carrousel se ha añadido
        if (cardPosition != -1) {
            // Si para en la última cardPós, se corta
            if (cardPosition == mainItems.size) {
                return@collect
            }
            mainItems.removeAt(cardPosition)
            // cardCount and carouselItem let pageLoad put the carousel back at this index after a
            // reload rebuilds mainItems.
            cardCount = cardPosition
            carouselItem = FeedItem.CarousselVideo(
                id = ("carouselVideo${section.id}"),
                videos = videosLimited.mapIndexed { index, video ->
                    VideosVO(
                        id = index,
                        photo = video.photo.orEmpty(),
                        titleVideo = video.titleVideo,
                        uri = video.uri,
                        videoId = video.videoId,
                        repositoryAccount = video.repositoryAccount.orEmpty(),
                        uriNew = video.uriNew,
                        titleNew = video.newTitle
                    )
                }
            )
            mainItems.add(cardPosition, carouselItem!!)
            publishItems()
        }
    }
}
