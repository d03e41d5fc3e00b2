/*
 * Routes one click to a behaviour picked by an integer type, casting the untyped target and
 * payload to what that type expects. Type 0 hides a sticky ad binding. Types 1 to 3 turn feed
 * items into screen actions; for a photo-match item, a video takes precedence. Type 4 sends video
 * actions for a vertical header, and types 5 and 6 forward team and opinion clicks. A type paired
 * with the wrong objects fails with a ClassCastException when clicked.
 */
package app.ads2

import android.view.View
import app.ads3.StickyAdBinding
import app.article.ContentBlock
import app.article.HeaderItem
import app.newsdetail.adapters.NewsDetailAction
import app.feed.items.FeedItem as NewsItem
import app.sports.model.Video
import app.editorial.tags.model.EditorialItem
import editorial.tags.ui.GarsaTecAdapter
import app.action.ScreenAction
import io.didomi.sdk.mg_2
import io.didomi.sdk.u5_2

class ClickDispatcher(
    val type: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                (payload as StickyAdBinding).root.visibility = View.GONE
            }
            1 -> {
                val item = target as NewsItem.AsVideo
                // Internal content opens the in-app detail keyed by the item title; anything else
                // opens the item's URI in a web view.
                if (item.internalContent) (payload as (ScreenAction) -> Unit).invoke(
                    ScreenAction.DetailAction(item.title)
                )
                else (payload as (ScreenAction) -> Unit).invoke(
                    ScreenAction.WebViewAction(item.uri)
                )
            }
            2 -> {
                val item = target as NewsItem.MatchNewFinished
                if (item.internalContent) (payload as (ScreenAction) -> Unit).invoke(
                    ScreenAction.DetailAction(item.title)
                )
                else (payload as (ScreenAction) -> Unit).invoke(
                    ScreenAction.WebViewAction(item.uri)
                )
            }
            3 -> {
                val item = target as NewsItem.PhotoMatch
                // An internal video plays in the app with a fixed 0 as its second argument, and an
                // external one opens its URL. Any other video value falls back to the same detail
                // or web view choice used by types 1 and 2.
                when (val video = item.videoElement) {
                    is Video.InternalVideoSource -> {
                        (payload as (ScreenAction) -> Unit).invoke(
                            ScreenAction.VideoAction(
                                video.title.orEmpty(),
                                0,
                                video.subtitle.orEmpty(),
                                item.title,
                                video.position,
                                item.uri
                            )
                        )
                    }
                    is Video.ExternalVideoSource -> {
                        (payload as (ScreenAction) -> Unit).invoke(
                            ScreenAction.VideoExternalAction(
                                video.url,
                                item.title
                            )
                        )
                    }
                    else -> {
                        if (item.internalContent) {
                            (payload as (ScreenAction) -> Unit).invoke(
                                ScreenAction.DetailAction(item.title)
                            )
                        } else {
                            (payload as (ScreenAction) -> Unit).invoke(
                                ScreenAction.WebViewAction(item.uri)
                            )
                        }
                    }
                }
            }
            4 -> {
                // Here the payload is a NewsDetailAction handler rather than a ScreenAction one,
                // and header types other than the two handled ordinals do nothing.
                val header = target as HeaderItem.HeaderVideoVertical
                // Ordinal 1 plays the video in the app, ordinal 3 opens the external one
                when (header.headerType.ordinal) {
                    1 -> (payload as (NewsDetailAction) -> Unit)(NewsDetailAction.VideoAction(header.videoId, header.repositoryAccount ))
                    3 -> (payload as (NewsDetailAction) -> Unit)(NewsDetailAction.VideoExternalAction(header.externalUrl))
                    else -> {}
                }
            }
            // The roles swap here: target is the action handler, and payload is the tab whose
            // teamId is sent.
            5 -> {
                (target as ((NewsDetailAction) -> Unit))(NewsDetailAction.DashboardTeamAction((payload as ContentBlock.TabTeam).teamId))
            }
            // The opinion item is handed directly to the adapter's itemClickListener.
            6 -> {
                (target as GarsaTecAdapter).itemClickListener.invoke(payload as EditorialItem.OpinionItem)
            }
            else -> {
                // Every other type value, negatives included, goes to mg_2.j0 together with the
                // clicked view.
                mg_2.j0(target as u5_2, payload as mg_2, v)
            }
        }
    }
}
