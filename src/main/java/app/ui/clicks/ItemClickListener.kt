/*
 * Each index casts originalParam and binding to its own types, so the index fixes what the creator
 * must pass, and a mismatch fails only at click time with a ClassCastException. Most branches hand
 * a screen or detail action to a callback. The others open a custom tab, call an adapter's click
 * handler, post an event, or open a URL through a loader.
 */
package app.ui.clicks

import android.view.View
import app.action.ScreenAction
import app.article.HeaderItem
import app.events.GoToDetailEvent
import app.feed.items.FeedItem
import app.live.holders.TaboolaNewsViewHolder
import app.model.items.MatchItem
import app.newsdetail.adapters.NewsDetailAction
import app.newsdetail.model.NewsVO
import app.sport.results.ResultEventViewHolder
import app.stories.StoriesItemBo
import app.util.AppUtils
import app.viewholders.ImageViewHolder
import garsatec.GarsaTecAction
import obdedor.PreferencesAdapter

// Shared click listener; index selects which adapter's click is handled.
class ItemClickListener(val index: Int, val originalParam: Any, val binding: Any) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> {
                val item = originalParam as StoriesItemBo
                val binding = binding as BindingViewHolder
                var url: String
                // The player URL wins unless it is empty. The suffix is joined with an ampersand,
                // so it is added as one more query parameter to whichever URL was chosen.
                if (item.urlPlayer.isEmpty()) {
                    url = item.url
                } else {
                    url = item.urlPlayer
                }
                url = url + "&int=stories-app"
                AppUtils.openCustomTab(binding.binding.root.context, url)
            }
            1 -> {
                val internalVal = originalParam as PreferencesAdapter
                val binding = binding as PreferencesAdapter.ViewHolder
                // The position is read at click time, so the item comes from the adapter's current
                // list, not from the list at bind time.
                val clickedItem = internalVal.items[binding.bindingAdapterPosition]
                internalVal.itemClickHandler(clickedItem)
            }
            2 -> {
                val internalVal = originalParam as (Any) -> Unit
                val item = binding as app.news.model2.FeedItem.ArticleItem
                val viewType = ImageViewHolder.NO_ID
                internalVal(GarsaTecAction.DetailAction(item.position))
            }
            3 -> {
                val internalVal = originalParam as (Any) -> Unit
                val item = binding as FeedItem.BasketMatchNewFinished
                internalVal(ScreenAction.DashboardAction(item.visitorId))
            }
            4 -> {
                val internalVal = originalParam as (Any) -> Unit
                val item = binding as FeedItem.MatchNewNotStarted
                internalVal(ScreenAction.WebViewAction(item.sponsorship.targetUrl))
            }
            5 -> {
                // Here the roles are swapped: originalParam is the item and binding is the
                // callback.
                val item = originalParam as FeedItem.TennisMatchNewFinished
                val internalVal = binding as (Any) -> Unit
                // Internal content opens the in-app detail by title; anything else opens its uri
                // in a web view.
                if (item.isInternalContent)
                    internalVal(ScreenAction.DetailAction(item.title))
                else
                    internalVal(ScreenAction.WebViewAction(item.uri))
            }
            6 -> {
                val internalVal = originalParam as (Any) -> Unit
                val item = binding as HeaderItem.FootballLiveScoreboard
                internalVal((NewsDetailAction.DashboardTeamAction(item.localPublicId)))
            }
            7 -> {
                val internalVal = originalParam as TaboolaNewsViewHolder
                val item = binding as NewsVO
                // Posts the NewsVO on the holder's event bus, with 0 as the event's second
                // argument.
                internalVal.eventBus.post(GoToDetailEvent(item, 0))
            }
            else -> {
                val internalVal = originalParam as ResultEventViewHolder
                val item = binding as MatchItem
                val status = ResultEventViewHolder.STATUS_NONE
                item.detailEight?.let {
                    internalVal.svgLoader.openUrl(it)
                }
            }
        }
    }
}
