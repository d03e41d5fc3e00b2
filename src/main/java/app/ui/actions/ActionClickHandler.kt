/*
 * Routes a click to one of several behaviours chosen by the integer `type` given at construction,
 * casting `data` and `extra` to the types that branch expects and passing an event or URL to a
 * callback. Each `type` has a fixed contract for what `data` and `extra` must hold. A mismatched
 * pair is only caught at click time, when the cast throws. Any `type` outside 0 to 5 falls through
 * to the consent branch.
 */
package app.ui.actions

import android.view.View
import app.action.ScreenAction
import app.article.HeaderItem as ArticleItem
import app.les.ViewEntity
import es.braratra.myzone.ui.models.ModifyConfigVO
import app.feed.items.FeedItem
import app.results.MyZoneInterestItem
import io.didomi.sdk.ConsentItem
import io.didomi.sdk.ConsentViewHolder
import app.peltavio.MatchAction
import myzone.modify.config.ModifyEvent
import app.newsdetail.adapters.CommentAction
import app.myzone.search.SearchEvent
import app.myzone.search.MyZoneSearchAdapter as SearchAdapter
import app.les2.HeaderStyle
import app.results.model.Result as ResultItem

class ActionClickHandler(
        val type: Int,
        val data: Any?,
        val extra: Any?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // A null style makes the click do nothing, but `extra` is still cast first, so a
                // wrong `extra` fails even then.
                val style = data as HeaderStyle?
                val action = extra as ViewEntity.ActionViewEntity
                style?.youtubeAction?.invoke(action.actionUrl)
            }
            1 -> {
                val action = data as (ModifyEvent) -> Unit
                val entity = extra as ModifyConfigVO
                // The removal event carries the clicked config entity unchanged.
                action.invoke(ModifyEvent.ItemRemoveClick(entity))
            }
            2 -> {
                val action = data as SearchAdapter
                val item = extra as MyZoneInterestItem
                // The flag sent is the inverse of the current state, so the receiver gets the
                // state the item should take: `isChecked` true produces `ItemClick(false, item)`.
                action.onItemClick.invoke(SearchEvent.ItemClick(!item.isChecked,item))
            }
            3 -> {
                val it = data as FeedItem.OpinionBigNew
                val action = extra as (ScreenAction) -> Unit
                // Internal content opens the detail screen keyed by title (empty string when
                // null); anything else opens its uri in a web view.
                if(it.isInternalContent) {
                    action.invoke(ScreenAction.DetailAction(it.title.orEmpty()))
                } else {
                    action.invoke(ScreenAction.WebViewAction(it.uri))
                }
            }
            4 -> {
                val store = data as ArticleItem.HeaderAuthor
                val action = extra as (CommentAction) -> Unit
                // Any other comments type does nothing. An "bradato" header with zero messages also
                // does nothing.
                when(store.commentsType) {
                    "disqus" -> action.invoke(CommentAction.ToCommentsBottom)
                    "bradato" -> if(store.numMessages != 0) {
                        action.invoke(CommentAction.ToCommentsList)
                    }
                }
            }
            5 -> {
                val event = data as ResultItem.ResultTennisEvent
                val action = extra as (MatchAction) -> Unit
                // Each link whose type contains "LIVE" (case-sensitive) fires its own
                // `DetailAction`, so two live links produce two invocations. Null links or null
                // types fire nothing.
                event.links?.forEach {
                    if(it.type?.contains("LIVE") == true) {
                        action.invoke(MatchAction.DetailAction(it.url.toString()))
                    }
                }

            }
            else ->{
                // Every other `type`, including negative values, hands the holder, the consent
                // item and the clicked view to `ConsentViewHolder`.
                ConsentViewHolder.onItemClick(data as ConsentViewHolder, extra as ConsentItem, v)
            }
        }
    }

}
