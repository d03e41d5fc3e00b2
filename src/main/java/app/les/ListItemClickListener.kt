/*
 * Dispatches a list-row click by an integer action id, casting the untyped target and payload to
 * the types that id needs. Which of the two holds the handler differs from id to id. Handled
 * clicks reload future LES events, step to the previous round, open a menu subsection, toggle a
 * search interest or play a big article's video. Others open a gallery, open comments, launch a
 * view intent or open classifications. Any other id selects a title by its key-value value, and a
 * wrong pairing fails with a ClassCastException when clicked.
 */
package app.les

import android.content.Intent
import android.net.Uri
import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.CommentItem
import app.binding4.FrameRecyclerBinding
import app.calendar2.CalendarItem
import app.results.MyZoneInterestItem
import app.matches.SportsViewHolder
import app.peltavio.MatchAction
import app.results.model.Result
import app.menu.model.MenuItem
import app.model.items.KeyValuePair
import app.myzone.search.MyZoneSearchAdapter
import app.myzone.search.SearchEvent
import app.newsdetail.adapters.CommentAction
import app.news.carousel.NewsTitleViewHolder
import app.feed.items.FeedItem as NewsItem
import menu.MenuAction
import app.navigation.NavigationEvent
import app.sports.model.Video
import com.nordetor.les.presentation.LES

class ListItemClickListener(
    val actionId: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                val binding = target as FrameRecyclerBinding
                val les = payload as LES
                // The empty-state view goes to b_2.B with false. Then the LES is marked as
                // loading, and its view model clears and adds future items for the current
                // eventId.
                com.google.gson.internal.b_2.B(binding.emptyStateLes, false)
                les.setLoading(true)
                les.viewModel.clearAndAddFutureItems(les.eventId)
            }
            // A null prevJourney is sent as an empty string rather than skipped.
            1 -> {
                (target as (Any) -> Unit).invoke(NavigationEvent.PrevJourney((payload as CalendarItem.CalendarHeader).prevJourney.orEmpty()))
            }
            2 -> {
                val item = payload as MenuItem.SectionItem
                (target as ((MenuAction) -> Unit)).invoke(
                    MenuAction.MainSubs(
                        item.id,
                        item.title,
                        item.subtitle
                    )
                )
            }
            3 -> {
                val adapter = target as MyZoneSearchAdapter
                (payload as MyZoneInterestItem).let {
                    // The event carries the inverted checked state, so a checked interest is sent
                    // as unchecked and the reverse, together with the item itself.
                    adapter.onItemClick(SearchEvent.ItemClick(!it.isChecked, it))
                }
            }
            4 -> {
                val item = target as NewsItem.NewArticle.BigNew
                // Only videos trigger an action; a big article with neither video kind ignores the
                // click. A null title is sent as an empty string in both branches.
                when (val video = item.video) {
                    is Video.InternalVideoSource -> {
                        (payload as ((ScreenAction) -> Unit)).invoke(
                            ScreenAction.VideoAction(
                                video.title.orEmpty(),
                                0,
                                video.subtitle.orEmpty(),
                                item.title ?: "",
                                video.position,
                                item.uri
                            )
                        )
                    }
                    is Video.ExternalVideoSource -> {
                        (payload as ((ScreenAction) -> Unit)).invoke(
                            ScreenAction.VideoExternalAction(
                                video.url,
                                item.title.orEmpty()
                            )
                        )
                    }
                    else -> {}
                }
            }
            5 -> {
                (target as ((Any) -> Unit)).invoke(
                    ScreenAction.GalleryAction((payload as NewsItem.NewArticle.NormalNew).uri)
                )
            }
            6 -> {
                val item = target as CommentItem.CommentsButton
                // The exact type string picks the target: disqus goes to the bottom comments,
                // bradato to the comments list, and any other value does nothing.
                when (item.type) {
                    "disqus" -> (payload as ((Any) -> Unit)).invoke(CommentAction.ToCommentsBottom)
                    "bradato" -> (payload as ((Any) -> Unit)).invoke(CommentAction.ToCommentsList)
                    else -> {}
                }
            }
            7 -> {
                val content = target as ContentBlock.ShowRoomBtnVO
                val holder = payload as SportsViewHolder.ScoreViewHolder
                // The show-room URI is opened through a generic VIEW intent, started from the view
                // holder's context.
                val showRoomIntent = Intent(Intent.ACTION_VIEW)
                showRoomIntent.data = Uri.parse(content.uri)
                holder.binding.root.context.startActivity(showRoomIntent)
            }
            8 -> {
                val item = target as Result.ResultFootballEvent
                // Classifications open only when both the stage and its slug are non-null;
                // otherwise the click is ignored.
                item.stage?.let { stage ->
                    stage.slug?.let { slug ->
                        (payload as (Any) -> Unit).invoke(
                            MatchAction.ClassificationsAction(
                                item.championshipId,
                                slug
                            )
                        )
                    }
                }
            }
            else -> {
                (target as NewsTitleViewHolder).presenter.onTitleSelected((payload as KeyValuePair).value)
            }
        }
    }
}
