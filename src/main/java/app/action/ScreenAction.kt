package app.action

import app.feed.items.FeedItem
import app.feed.items.VideosVO

/**
 * Implements actions from the screen side.
 */
sealed class ScreenAction {
    data class GalleryAction(val url: String) : ScreenAction()

    class LiveAction : ScreenAction() {
        /**
         * LiveAction holds no fields, so any two instances compare equal.
         */
        override fun equals(other: Any?): Boolean = this === other || other is LiveAction

        // LiveAction holds no fields, so every instance shares one hash
        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "LiveAction(OnLiveConfig=null, title=null)"
    }

    data class WebViewAction(
        val url: String
    ) : ScreenAction()

    data class VideoAction(
        val videoId: String,
        val position: Int,
        val repositoryAccount: String?,
        val titleNew: String,
        val videoUrl: String,
        val newUri: String
    ) : ScreenAction() {
        // Hashes and prints the fields with the position after the video url
        override fun hashCode(): Int {
            // Every field is hashed, matching the generated equals. A null repositoryAccount
            // contributes 0. Each step multiplies by 31, so reordering fields changes the hash.
            var result = videoId.hashCode()
            result = 31 * result + (repositoryAccount?.hashCode() ?: 0)
            result = 31 * result + titleNew.hashCode()
            result = 31 * result + videoUrl.hashCode()
            result = 31 * result + position
            result = 31 * result + newUri.hashCode()
            return result
        }

        /**
         * Field order here matches hashCode rather than the constructor.
         */
        override fun toString(): String =
            "VideoAction(videoId=$videoId, repositoryAccount=$repositoryAccount, titleNew=$titleNew, " +
                "videoUrl=$videoUrl, position=$position, newUri=$newUri)"
    }

    data class VideoExternalAction(
        val videoUri: String,
        val title: String
    ) : ScreenAction()

    data class DetailAction(val title: String) : ScreenAction()

    data class DetailCarousselAction(val title: String, val uri: String) : ScreenAction()

    data class DashboardAction(val teamId: String) : ScreenAction()

    /** A video of a cover carousel was tapped. */
    data class LoadVideo(val video: VideosVO) : ScreenAction()

    /** A cover row was tapped: it opens what the item is (its article, match or page). */
    data class EventClicked(val item: FeedItem) : ScreenAction()

    /** A row's secondary target was tapped: its team, or its gallery. */
    data class RelatedItemClicked(val item: FeedItem) : ScreenAction()
}
