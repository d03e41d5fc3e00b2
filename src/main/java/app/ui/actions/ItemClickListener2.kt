/*
 * Handles an item click by running one of seven behaviours chosen by kind, casting first and
 * second inside each branch. first is declared nullable, but only the kind 0 branch accepts null.
 * Every other branch casts it to a non-null type and fails if it is null. Kinds 0 to 5 have their
 * own branches. Any other kind reaches the match-event branch, which can send more than one action
 * for a single click.
 */
package app.ui.actions

import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.toVo
import app.feed.items.FeedItem
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.les.ViewEntity
import app.les2.HeaderStyle
import app.peltavio.MatchAction
import app.newsdetail.adapters.NewsDetailAction
import app.results.MatchResultVo
import app.results.model.Result
import es.braratra.comments.ui.commentreplies.adapter.ReplyHeaderViewHolder
import es.braratra.comments.ui.models.AnswerVo
import es.braratra.intermediate_team_pages.ui.team_player.PlayerListAdapter
import roster.PlayerViewHolder
import ui.myresults.adapter.MyResultsAdapter

/**
 * Click listener for item views. Uses a kind discriminator + object fields.
 */
class ItemClickListener2(
    val kind: Int,
    val first: Any?,
    val second: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // first = header style (may be null), second = item
                val headerStyle = first as HeaderStyle?
                val item = second as ViewEntity.ScoreboardViewEntity
                // Does nothing unless both the header style and its videoAction are present. The
                // callback receives the visitor score and the status.
                headerStyle?.run { videoAction?.invoke(item.visitScore, item.status) }
            }
            1 -> {
                // first = ReplyHeaderViewHolder, second = AnswerVo
                val vh = first as ReplyHeaderViewHolder
                val answerVo = second as AnswerVo
                // The clicked view is passed through unchanged and may be null.
                ReplyHeaderViewHolder.onShareClick(vh, answerVo, v)
            }
            2 -> {
                // first = PlayerViewHolder, second = PlayerItem
                val vh = first as PlayerViewHolder
                val item = second as PlayerListAdapter.PlayerItem
                vh.listener.onPlayerClick(item)
            }
            3 -> {
                // first = FutureMatchViewHolder, second = FuturedMatchVo
                val vh = first as MyResultsAdapter.FutureMatchViewHolder
                val matchVo = second as MatchResultVo.MatchVo.FuturedMatchVo
                // Reports the visitor team id, while ActionClickListener2's kind 2 reports the
                // local team id for the same view holder type.
                vh.adapter.onItemClick(matchVo.visitorTeamId)
            }
            4 -> {
                // first = NormalNew, second = action lambda
                val normalNew = first as FeedItem.NewArticle.NormalNew
                @Suppress("UNCHECKED_CAST")
                val action = second as (ScreenAction) -> Unit
                // The detail action carries the article title rather than an id, or an empty
                // string when the title is null.
                if (normalNew.isAndroid) action(ScreenAction.DetailAction(normalNew.title ?: ""))
                else action(ScreenAction.WebViewAction(normalNew.url))
            }
            5 -> {
                // first = action lambda, second = photo block
                @Suppress("UNCHECKED_CAST")
                val newsDetail = first as (NewsDetailAction) -> Unit
                val photoBlock = second as ContentBlock.Photo
                // Builds a gallery containing only this one photo, opened at index 0.
                val photos = listOf(photoBlock.toVo(PhotoType.PHOTO_NORMAL))
                newsDetail(NewsDetailAction.GalleryAction(PhotoGalleryContainer(photos, 0)))
            }
            else -> {
                // first = ResultFootballEvent, second = action lambda
                val event = first as Result.ResultFootballEvent
                @Suppress("UNCHECKED_CAST")
                val action = second as (MatchAction) -> Unit
                // Each link is checked on its own, so an event with both a LIVE link and a SCORES
                // link sends two actions. Links whose type matches neither prefix are skipped, and
                // a null links list sends nothing.
                event.links?.forEach { link ->
                    when {
                        // The prefix match is case-sensitive because ignoreCase is false, so
                        // "LIVE_MATCH" matches and "live" does not.
                        link.type.startsWith("LIVE", false) -> {
                            action(MatchAction.DetailAction(link.url.toString()))
                        }
                        link.type.startsWith("SCORES", false) -> {
                            // When the stage slug is present, the live action gets the url built
                            // by buildResultsUrl from the link url and the slug. Otherwise it gets
                            // the raw link url.
                            action(
                                MatchAction.LiveAction(
                                    event, event.stage?.slug?.let { slug ->
                                        buildResultsUrl(
                                            link.url.toString(),
                                            slug
                                        )
                                    } ?: link.url.toString()
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
