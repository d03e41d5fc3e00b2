/*
 * Defines the closed set of user actions that the news detail adapters pass to a single
 * (NewsDetailAction) -> Unit listener, so the handler can branch over them with an exhaustive
 * when. Each case carries only the values its action needs, such as an id, a url or a tag.
 */
package app.newsdetail.adapters

import app.gallery.PhotoGalleryContainer

sealed class NewsDetailAction {
    data class VideoAction(val videoId : String, val repositoryAccount : String?)  : NewsDetailAction()

    data class VideoExternalAction(val videoUri : String) : NewsDetailAction()

    data class TagAction(val tag : String, val title : String) : NewsDetailAction()

    data class GalleryAction(val images : PhotoGalleryContainer) : NewsDetailAction()

    data class DashboardTeamAction(val id : String) : NewsDetailAction()

    data class DashboardPlayerAction(val id : String) : NewsDetailAction()

    data class WebViewAction(val url : String) : NewsDetailAction()

    data class LiveTagAction(val type : String) : NewsDetailAction()

    /**
     * Unlike the other cases, its fields are mutable vars with defaults, so it can be created
     * empty and filled in afterwards. Equality still compares all eight fields.
     */
    data class LiveAction(
            var hasLive : Boolean = false,
            var inAppLive : Boolean = false,
            var hasScoreboard : Boolean = false,
            var liveId : String = "",
            var sport: String = "",
            var matchId: String = "",
            var section: String = "",
            var context: String = "")
        : NewsDetailAction()

    data class RelatedNewAction(val url : String, val sectionLive : String) : NewsDetailAction()
    data class UrlAction(val url: String) : NewsDetailAction()
    data class SpecialNewsAction(val type: String) : NewsDetailAction()
}
