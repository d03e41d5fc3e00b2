/*
 * Routes a click by the integer kind, taking its arguments in the order kind, payload, target.
 * Kinds 0 to 4 cast target to a callback and send it an action built from payload. Kind 5 posts a
 * detail event on a view holder's event bus, and kind 6 opens a match URL through a view holder's
 * svgLoader. Every other kind forwards the view to vh_2.i0.
 */
package app.viewholders

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.action.ScreenAction
import app.article.HeaderItem
import app.events.GoToDetailEvent
import app.feed.items.FeedItem
import app.live.holders.TaboolaNewsViewHolder
import app.model.items.MatchItem
import app.newsdetail.adapters.NewsDetailAction
import app.newsdetail.model.NewsVO
import app.sport.results.ResultEventViewHolder
import app.sports.model.Video
import garsatec.GarsaTecAction
import app.news.model2.FeedItem as GarsaTecItem
import io.didomi.sdk.vh_2

class ActionClickListener(
    val kind: Int,
    val payload: kotlin.Any,
    val target: kotlin.Any,
) : View.OnClickListener {

    /**
     * Accepts a function-typed target and only upcasts it to Any, so it behaves exactly like the
     * primary constructor.
     */
    constructor(kind: Int, payload: kotlin.Any, target: Function1<*, *>) :
        this(kind, payload, target as kotlin.Any)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val listener = target as (GarsaTecAction) -> Unit
                val item = payload as GarsaTecItem.ArticleItem
                // Only the AsVideo subtype is accepted. Any other ArticleItem fails this cast.
                val video = (item as GarsaTecItem.ArticleItem.AsVideo).video
                // A video that is neither an internal nor an external source sends nothing.
                if (video is Video.InternalVideoSource) {
                    val uri = item.uri
                    // The video carries no repository account; a null sdVideoUrl becomes an empty
                    // string, while uri passes through as it is.
                    val videoId = video.mediaId
                    val repositoryAccount: String? = null
                    val title = item.title
                    val videoUrl = video.sdVideoUrl ?: ""
                    listener.invoke(
                        GarsaTecAction.VideoAction(
                            videoId,
                            repositoryAccount,
                            title,
                            videoUrl,
                            newUri = uri
                        )
                    )
                } else if (video is Video.ExternalVideoSource) {
                    // External videos send only their own url and the article title.
                    listener.invoke(
                        GarsaTecAction.VideoExternalAction(
                            video.url,
                            item.title
                        )
                    )
                }
            }
            1 -> {
                val listener = target as (ScreenAction) -> Unit
                val item = payload as FeedItem.BasketMatchNewFinished
                // Internal content opens the detail screen by title, and anything else opens the
                // web view with the item's uri.
                if (item.isInternalContent) {
                    listener.invoke(ScreenAction.DetailAction(item.title))
                } else {
                    listener.invoke(ScreenAction.WebViewAction(item.uri))
                }
            }
            2 -> {
                val listener = target as (ScreenAction) -> Unit
                val item = payload as FeedItem.MatchNewNotStarted
                // Matches that have not started open the dashboard by localId.
                listener.invoke(ScreenAction.DashboardAction(item.localId))
            }
            3 -> {
                val listener = target as (ScreenAction) -> Unit
                val item = payload as FeedItem.TennisMatchNewNotStarted
                if (item.isInternalContent) {
                    listener.invoke(ScreenAction.DetailAction(item.title))
                } else {
                    listener.invoke(ScreenAction.WebViewAction(item.uri))
                }
            }
            4 -> {
                val listener = target as (NewsDetailAction) -> Unit
                val item = payload as HeaderItem.FootballLiveScoreboard
                // Sends the visitor team's public id.
                listener.invoke(NewsDetailAction.DashboardTeamAction(item.visitorPublicId))
            }
            5 -> {
                val item = target as NewsVO
                val viewHolder = payload as TaboolaNewsViewHolder
                // The item is posted with a fixed second argument of 0.
                viewHolder.eventBus.post(GoToDetailEvent(item, 0))
            }
            6 -> {
                val item = target as MatchItem
                val viewHolder = payload as ResultEventViewHolder
                val url = item.detailEleven
                // When detailEleven is null, the click does nothing.
                if (url != null)
                    viewHolder.svgLoader.openUrl(url)
            }
            else -> {
                // Unlike the other branches, payload is the vh_2 and target is the button here.
                // This branch is reached by any kind outside 0 to 6.
                vh_2.i0(payload as vh_2, target as AppCompatButton, view)
            }
        }
    }
}
