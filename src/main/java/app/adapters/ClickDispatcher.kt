/*
 * Routes one click to one of several handlers picked by the integer kind. onClick casts target and
 * payload to the types that kind expects, builds an action from the payload, and passes it to a
 * callback. Kinds 0 and 1 go to an adapter's onItemClick, and kinds 2 to 6 go to a function held
 * in target or payload. Kind 7 and every other value forward the view to calls on m9_2 or sd_2.
 */
package app.adapters

import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.HeaderItem
import app.feed.items.FeedItem
import app.menu.model.MenuItem
import app.myzone.search.MyZoneSearchAdapter
import app.myzone.search.SearchEvent
import app.navigation.NavigationEvent
import app.newsdetail.adapters.NewsDetailAction
import app.results.MyZoneInterestItem
import io.didomi.sdk.Purpose
import io.didomi.sdk.m9_2
import io.didomi.sdk.qd_2
import io.didomi.sdk.sd_2
import menu.MenuAction

/**
 * The caller must pair each kind with matching target and payload types, or the casts throw
 * ClassCastException. The order is not fixed: kind 4 takes the item as target and the listener as
 * payload.
 */
class ClickDispatcher(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as ItemAdapter
                val item = payload as MenuItem.SitesItem
                adapter.onItemClick.invoke(MenuAction.MenuActionSites(item.id, item.title, item.url))
            }
            1 -> {
                val adapter = target as MyZoneSearchAdapter
                val item = payload as MyZoneInterestItem
                // Sends the opposite of the current checked state. For example, an item with
                // isChecked true yields ItemClick(false, item), and the item itself is left
                // unchanged here.
                adapter.onItemClick.invoke(SearchEvent.ItemClick(!item.isChecked, item))
            }
            2 -> {
                val listener = target as (NavigationEvent) -> Unit
                val teamId = payload as String
                listener.invoke(NavigationEvent.GoToTeamDashBoard(teamId))
            }
            3 -> {
                val listener = target as (ScreenAction) -> Unit
                val item = payload as FeedItem.MatchNewFinished
                listener.invoke(ScreenAction.WebViewAction(item.uri))
            }
            4 -> {
                val item = target as FeedItem.PhotoMatch
                val listener = payload as (ScreenAction) -> Unit
                // Internal content opens the detail screen by title, and anything else opens the
                // item's uri in a web view.
                if (item.isInternalContent) {
                    listener.invoke(ScreenAction.DetailAction(item.title))
                } else {
                    listener.invoke(ScreenAction.WebViewAction(item.uri))
                }
            }
            5 -> {
                val listener = target as (NewsDetailAction) -> Unit
                val item = payload as HeaderItem.HeaderPhotoOrVideo
                listener.invoke(NewsDetailAction.VideoAction(item.videoId, item.repositoryAccount))
            }
            6 -> {
                val listener = target as (NewsDetailAction) -> Unit
                val item = payload as ContentBlock.TabPlayer
                // A null tag is sent as an empty string.
                listener.invoke(NewsDetailAction.TagAction(item.tag.orEmpty(), item.name))
            }
            7 -> {
                m9_2.g0(target as m9_2, payload as Purpose, view)
            }
            else -> {
                // Any kind outside 0 to 7, including negative values, reaches this branch.
                sd_2.g(target as sd_2, payload as qd_2.b_2, view)
            }
        }
    }
}
