/*
 * Looks up a video and opens it as an article. Each item that the availability flow emits is
 * combined with the author data of the matching cover asset and with the view model's subsection.
 * The result is then passed to coverOutNavigator.openArticle.
 */
package app.cms.render

import app.detail.analytics.TagsExternals
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import app.sports.model.CmsElementBO
import timber.log.Timber

suspend fun toNativeVideoPlayer(
        viewModel: CMSRenderViewModel,
        newsId: String,
        uri: String,
        title: String,
        section: String,
        time: Int,
        videoUrl: String
    ) {
        // catch only logs errors from the lookup flow itself; an exception thrown inside the
        // collect block still reaches the caller.
        viewModel.misaViaRepository.isVideoAvailable(newsId, uri)
            .catch { Timber.e("Error CMSRenderViewModel fun toNativeVideoPlayer: $it") }
            .collect { videoModel ->
                val authorInfo = viewModel.items.filterIsInstance<CmsElementBO.CoverNewBO.CoverAssetElementBO>()
                    .firstOrNull { it.newUri == videoUrl }
                // Authors come from the first cover asset whose newUri equals videoUrl, joined
                // with commas, so ids 3 and 7 give "3,7"; with no match, both author fields are
                // empty. Dashes in the analytics section become colons, so "a-b" is sent as "a:b".
                viewModel.coverOutNavigator.openArticle(
                    videoModel.tags?.firstOrNull()?.name ?: "",
                    subsection = viewModel.subSection?.analyticsSection?.replace("-", ":") ?: "",
                    section,
                    title.ifEmpty { videoModel.title },
                    time,
                    videoModel.videoId,
                    authorLocalId = authorInfo?.author?.joinToString(",") { it.id.toString() } ?: "",
                    authorName =  authorInfo?.author?.joinToString(",") { it.name } ?: "",
                    videoUrl,
                    videoModel.category,
                    videoModel.subcategory,
                    videoModel.premium,
                    videoModel.format,
                    videoModel.origin,
                    videoModel.externalTags?.map { tag -> TagsExternals(tag.key, tag.value) })
            }
    }
