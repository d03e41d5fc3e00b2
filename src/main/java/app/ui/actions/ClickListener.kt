/*
 * Runs one of several fixed click behaviours, chosen by the integer kind given at construction, so
 * one listener class serves many unrelated views. Each branch casts receiver and data to the types
 * it expects. It then shares a link, invokes a navigation or action callback with an event built
 * from the item, posts to an event bus, or forwards the click to the consent purpose holder.
 * Callers must pair each kind with exactly those types, because nothing is checked before the
 * casts.
 */
package app.ui.actions

import android.content.Context
import android.view.View
import app.article.ContentBlock
import app.article.toVo
import app.calendar2.CalendarItem
import app.events.GoToDetailEvent
import app.feed.actions.Action
import app.feed.items.FeedItem
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.les.ViewEntity
import app.peltavio.MatchAction
import myzone.modify.config.ModifyEvent
import app.myzone.search.MyZoneSearchAdapter
import app.myzone.search.SearchEvent
import app.navigation.NavigationEvent
import app.news.carousel.VideoCarouselItemViewHolder
import app.newsdetail.adapters.NewsDetailAction
import app.newsdetail.model.NewsVO
import app.results.MyZoneInterestItem
import app.results.model.Result
import com.google.gson.internal.shareLink
import es.eltavia.prisacom.`as`.R
import es.braratra.myzone.ui.models.ModifyConfigVO
import io.didomi.sdk.Purpose
import io.didomi.sdk.PurposeViewHolder
import logging.Logger
import network.NetworkComponent

/**
 * Holds a branch selector and two untyped payloads whose meaning depends on kind; for kinds 5 and
 * 7 receiver is the item and data is the callback, the reverse of the other branches.
 */
class ClickListener(
    val kind: Int,
    val receiver: Any?,
    val data: Any?,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                val item = data as ViewEntity.ActionViewEntity
                val context = receiver as Context
                // Shares the youtube_share string formatted with actionUrl, not the raw URL.
                shareLink(context, context.resources.getString(R.string.youtube_share, item.actionUrl))
            }
            1 -> {
                val item = data as CalendarItem.MotorCalendarBodyCircuitInfo
                val navigate = receiver as (NavigationEvent) -> Unit
                navigate.invoke(NavigationEvent.GoToLiveTag(item, ""))
            }
            2 -> {
                val item = data as ModifyConfigVO
                val navigate = receiver as (ModifyEvent) -> Unit
                navigate.invoke(
                    ModifyEvent.ItemConfigClick(
                        item.type,
                        item.key,
                        item.name,
                        item.alias
                    )
                )
            }
            3 -> {
                val item = data as MyZoneInterestItem
                val adapter = receiver as MyZoneSearchAdapter
                // A null alias is replaced by the name in the event.
                adapter.onItemClick.invoke(
                    SearchEvent.ItemConfigClick(
                        item.key,
                        item.name,
                        item.alias ?: item.name
                    )
                )
            }
            4 -> {
                val item = data as FeedItem.NewArticle.BigNew
                val navigate = receiver as (Action) -> Unit
                navigate.invoke(Action.GalleryAction(item.uri))
            }
            5 -> {
                val item = receiver as FeedItem.OpinionMiniCoverBody
                val navigate = data as (Action) -> Unit
                // Internal content opens the in-app detail keyed by the title, or by an empty
                // string when the title is null; otherwise the item's URI opens in a web view.
                if (item.internalContent) {
                    navigate.invoke(Action.DetailAction(item.title ?: ""))
                } else {
                    navigate.invoke(Action.WebViewAction(item.uri))
                }
            }
            6 -> {
                val item = data as ContentBlock.SummaryPhotoGallery
                val navigate = receiver as (NewsDetailAction) -> Unit
                Logger.d("galeria fotorelato")
                navigate.invoke(
                    NewsDetailAction.GalleryAction(
                        PhotoGalleryContainer(
                            item.gallery.map { it.toVo(PhotoType.PHOTO_RELATE) },
                            0
                        )
                    )
                )
            }
            7 -> {
                val item = receiver as Result.ResultMotorEvent
                val navigate = data as (MatchAction) -> Unit

                var liveUri = ""
                // Scans every link and keeps the URL of the last one whose type contains LIVE,
                // matched case-sensitively, so with types PRE, LIVE, LIVE the third link's URL is
                // used.
                item.links?.forEach {
                    if (it.type.contains("LIVE", false)) {
                        liveUri = it.url.toString()
                    }
                }

                // When no link matches, liveUri stays empty and the click does nothing.
                if (liveUri.isNotEmpty()) {
                    navigate.invoke(MatchAction.DetailAction(liveUri))
                }
            }
            8 -> {
                val item = receiver as VideoCarouselItemViewHolder
                // The position is read at click time, so it reflects where the holder sits in the
                // adapter now, not when the listener was attached.
                val data = data as NewsVO
                (item.myComponent as NetworkComponent).bus.post(GoToDetailEvent(data, item.absoluteAdapterPosition))
                Logger.i("[APPLOG] Click en carrusel VIDEO posición %s", item.absoluteAdapterPosition)
            }
            else -> {
                // Any kind not listed above, including negative values, is handled as a consent
                // purpose click, and the clicked view is passed along.
                PurposeViewHolder.onPurposeClick(receiver as PurposeViewHolder, data as Purpose, v)
            }
        }
    }
}
