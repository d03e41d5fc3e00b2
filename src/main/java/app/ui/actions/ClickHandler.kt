/*
 * Dispatches clicks to one of several behaviours selected by the integer `type`. In each branch,
 * `data` and `extra` are cast to that branch's expected pair and the result is passed to a
 * callback or event bus. Whoever creates the listener must pair `type` with the right objects,
 * because a wrong pairing only fails with a cast exception when clicked. Type 0 is the one
 * `NewsViewHolder2` attaches to news cards.
 */
package app.ui.actions

import android.view.View
import app.action.ScreenAction
import app.article.HeaderItem as ArticleItem
import app.article.SponsorshipItem as SponsorItem
import app.classification.ui.ClassificationAction
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import app.events.ProgramOpenEvent
import app.feed.items.FeedItem
import app.model.items.MatchItem
import app.model.News
import app.newsdetail.adapters.NewsDetailAction
import app.sport.results.ResultEventViewHolder
import classification2.StandingsRow
import app.les2.HeaderStyle

class ClickHandler(
        val type: Int,
        val data: Any?,
        val extra: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                // A null style turns the click into a no-op. A null news id is sent as an empty
                // string rather than skipped.
                val style = data as HeaderStyle?
                val news = extra as News
                style?.newsAction?.invoke(news.id.orEmpty())
            }
            1 -> {
                val action = data as (ClassificationAction) -> Unit
                val team = extra as StandingsRow.Item
                // Standings rows are identified to the detail screen by `publicId`.
                action.invoke(ClassificationAction.DetailAction(team.publicId))
            }
            2 -> {
                val action = data as (ScreenAction) -> Unit
                val it = extra as FeedItem.BasketMatchNewFinished
                // The dashboard is keyed by the match's `localId`.
                action.invoke(ScreenAction.DashboardAction(it.localId))
            }
            3 -> {
                val it = data as FeedItem.NewMatchHeader
                val action = extra as (ScreenAction) -> Unit
                // Headers with a featured label open the detail screen keyed by title, using an empty string
                // when title is null. All other headers open their uri in a web view.
                if(it.featured.isNotEmpty()) {
                    action.invoke(ScreenAction.DetailAction(it.title.orEmpty()))
                } else {
                    action.invoke(ScreenAction.WebViewAction(it.uri))
                }

            }
            4 -> {
                val action = data as (ScreenAction) -> Unit
                val it = extra as FeedItem.PhotoMatch
                // The gallery opens the album uri of the photo item.
                action.invoke(ScreenAction.GalleryAction(it.uriAlbum))
            }
            5 -> {
                val action = data as (NewsDetailAction) -> Unit
                val content = extra as ArticleItem.LiveContent
                // Eight fields are copied one by one into a fresh `LiveAction`, so a field added
                // to `LiveContent` reaches the receiver only if it is also copied here.
                val payload = NewsDetailAction.LiveAction().apply {
                    hasLive = content.hasLive
                    inAppLive = content.inAppLive
                    hasScoreboard = content.hasScoreboard
                    liveId = content.liveId
                    sport = content.sport
                    matchId = content.matchId
                    section = content.section
                    context = content.context
                }
                action.invoke(payload)
            }
            6 -> {
                val action = data as (NewsDetailAction) -> Unit
                val content = extra as SponsorItem.SponsorshipContent
                // Sponsorship clicks open the target URL in a web view through the news detail
                // callback.
                action.invoke(NewsDetailAction.WebViewAction(content.targetUrl))
            }
            else ->{
                // Any `type` not in 0 to 6 lands here and must be paired with a result holder and
                // a match item.
                val result = data as ResultEventViewHolder
                val item = extra as MatchItem
                // All arguments are positional, so their order must match the parameter order of
                // `OnliveConfigVO`. The current tab is read twice, once for the config and once
                // for the event.
                val config = OnliveConfigVO(item.detailTwentyFour,item.detailTwentyThree,
                        item.detailOne,item.detailSix,item.detailNine,
                        item.detailSeven,item.detailTen,item.getCurrentTab(),item.detailTwo)
                // Unlike the other branches, this one posts to the holder's event bus instead of
                // invoking a callback.
                result.eventBus.post(ProgramOpenEvent(item.getCurrentTab(),config))
            }
        }
    }

}
