/*
 * Checks whether a video is available and hands each emitted ArticleParams to a collector that
 * opens the article. Upstream errors are logged and end the flow without being rethrown.
 */
package app.cms.render

import kotlinx.coroutines.flow.catch
import timber.log.Timber

private suspend fun toNativeVideoPlayer(
    viewModel: NewsCoverViewModel2,
    section: String,
    id: String,
    title: String,
    summary: String,
    duration: Int,
    thumb: String
) {
    viewModel.misaViaRepository
        .isVideoAvailable(section, id)
        .catch { Timber.e("Error RSSenderViewModel fun toNativeVideoPlayer") }
        .collect(
            ToNativeVideoPlayerCollector(
                viewModel,
                title,
                summary,
                duration,
                thumb
            )
        )
}
