/*
 * Asks the repository whether a video is available and, for each metadata result the flow emits,
 * opens the video player through the navigator created from the activity. The player arguments
 * combine the caller's video fields with the emitted metadata and with author details from a
 * matching cover asset element.
 */
package app.mynews

import androidx.appcompat.app.AppCompatActivity
import app.sports.model.CmsElementBO
import kotlinx.coroutines.flow.catch
import timber.log.Timber

suspend fun GarsaTecViewModel.nativeVideoPlayerLaunch(query: String, language: String, activity: AppCompatActivity, videoId: String, videoUrl: String, videoTitle: String, position: Int, contentId: String) {
    misaViaRepository.isVideoAvailable(query, language)
        .catch {
            // Failures are only logged
            Timber.e("Error GarsaTecViewModel fun toNativeVideoPlayer")
        }
        .collect { contentMetadataModel ->
            val liveVideoElement =
                videoElement.filterIsInstance<CmsElementBO.CoverNewBO.CoverAssetElementBO>().firstOrNull { it.newUri == contentId }
            // Author ids and names come from the first CoverAssetElementBO whose newUri equals
            // contentId, joined with commas; with no match both are empty strings.
            myZoneOutNavigator.create(activity).openVideoPlayer(
                videoId,
                videoUrl,
                videoTitle,
                position,
                contentMetadataModel.title,
                liveVideoElement?.author?.joinToString(",") { it.id.toString() } ?: "",
                liveVideoElement?.author?.joinToString(",") { it.name } ?: "",
                contentId,
                contentMetadataModel.section,
                contentMetadataModel.subtitle,
                contentMetadataModel.url,
                contentMetadataModel.image,
                contentMetadataModel.premium
            )
        }
}
