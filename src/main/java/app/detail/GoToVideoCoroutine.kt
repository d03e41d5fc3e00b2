/*
 * Asks the repository whether a video is available. Each emitted result sets a stored flag and
 * forwards the article parameters to the click callback, while an upstream error is logged and
 * switches the state to Retry.
 */
package app.detail

import kotlinx.coroutines.flow.catch
import logging.Logger
import app.detail.state.DetailState

suspend fun DetailViewModel.goToVideo(videoId: String, videoSource: String) {
    // The catch covers only errors from the availability flow, not exceptions thrown inside
    // collect.
    misaViaRepository
        .isVideoAvailable(
            idVideo = videoId,
            videoSource = videoSource
        ).catch {
            Logger.e(it)
            detailState.postValue(DetailState.Retry)
        }.collect { articleParams ->
            keyValueStore.putObject(true, "GO_TO_VIDEO_DONT_MARK_TO_COME_BACK")
            // This runs once per emission. endScroll is true only when e is exactly true, so a
            // null e gives false.
            newsDetailCallbacks
                .onArticleClicked(
                    articleId = articleParams.a,
                    articlesPosition = articleIndex,
                    articlesTotal = articleParams.b,
                    analyticsState = analyticsState.value,
                    sectionSelected = articleParams.c,
                    componentPosition = articleParams.d_4,
                    endScroll = articleParams.e == true,
                    ctaText = articleParams.f,
                    channel = articleParams.g,
                    tags = newsDetail?.tagsList ?: emptyList()
                )
        }
}
