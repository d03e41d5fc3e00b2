/*
 * Turns a click on a list row into one typed action chosen by kind and hands it to the listener.
 * For most kinds the listener is a callback; for kind 2 it is the search adapter's onItemClick.
 * Each branch casts item to the row model it expects and fills missing text with "" or a fallback,
 * so events don't carry nulls where strings are needed. Some branches send nothing: kind 4 for a
 * video that is neither internal nor external, and the default branch for a result without a stage
 * slug. A mismatched cast throws on click.
 */
package app.listeners2

import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.toVo
import app.calendar2.CalendarItem
import app.feed.items.FeedItem
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoType
import app.peltavio.MatchAction
import app.menu.model.MenuItem
import app.myzone.search.MyZoneSearchAdapter
import app.myzone.search.SearchEvent
import app.navigation.NavigationEvent
import app.newsdetail.adapters.NewsDetailAction
import app.results.MyZoneInterestItem
import app.results.model.Result
import app.sports.model.Video
import logging.Logger
import menu.MenuAction

class ItemClickListener(
    val kind: Int,
    val listener: Any,
    val item: Any,
): View.OnClickListener {

    /**
     * A call whose third argument is a function resolves to this more specific overload, so those
     * callers pass the item second. It reorders the arguments into the primary's (kind, listener,
     * item).
     */
    constructor(kind: Int, item: Any, listener: Function1<*, *>) : this(kind, listener, item)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val l = listener as (NavigationEvent) -> Unit
                val item1 = item as CalendarItem.CalendarHeader
                l(
                    NavigationEvent.NextJourney(item1.nextJourney ?: "")
                )
            }
            1 -> {
                val l = listener as (MenuAction) -> Unit

                val item1 = item as MenuItem.SimpleItem
                l(
                    MenuAction.MenuActionMain(
                        item1.id,
                        item1.title,
                        item1.subtitle
                    )
                )
            }
            2 -> {
                val adapter = listener as MyZoneSearchAdapter
                val item1 = item as MyZoneInterestItem

                // The search alias falls back to the item name, so both fields then carry the same
                // text.
                adapter.onItemClick.invoke(
                    SearchEvent.ItemConfigClick(
                        item1.key,
                        item1.name,
                        item1.aliasSearch ?: item1.name
                    )
                )
            }
            3 -> {
                val self = item as FeedItem.News.BigNew
                val l = listener as (ScreenAction) -> Unit

                // Internal content opens the detail screen by itemRef, using "" when it is absent;
                // anything else opens its uri in a web view.
                if (self.internalContent) {
                    l(
                        ScreenAction.DetailAction(
                            self.itemRef ?: ""
                        )
                    )
                } else {
                    l(
                        ScreenAction.WebViewAction(
                            self.uri
                        )
                    )
                }
            }
            4 -> {
                val viewHolder1 = item as FeedItem.News.NormalNew
                val l = listener as (ScreenAction) -> Unit

                val video = viewHolder1.video
                val itemRef = viewHolder1.itemRef
                // Internal sources supply id, title and url, with 0 passed as the fixed second
                // argument; external ones supply only a video uri. A null video or any other
                // source sends nothing.
                if (video is Video.InternalVideoSource) {
                    l(
                        ScreenAction.VideoAction(
                            video.id ?: "",
                            0,
                            video.title ?: "",
                            itemRef ?: "",
                            video.url,
                            viewHolder1.uri
                        )
                    )
                } else if (video is Video.ExternalVideoSource) {
                    l(
                        ScreenAction.VideoExternalAction(
                            video.videoUri,
                            itemRef ?: ""
                        )
                    )
                }
            }
            5 -> {
                val item1 = item as ContentBlock.PhotoNarrative
                val l = listener as (NewsDetailAction) -> Unit

                Logger.d(
                    "galeria fotorelato"
                )
                Logger.d(
                    "image pressed with position ${item1.position}"
                )
                // Each gallery photo is converted with PhotoType.PHOTO_RELATE, and the tapped
                // position is passed along with the converted list.
                val result = item1.gallery.map { toVo(it, PhotoType.PHOTO_RELATE) }
                l(
                    NewsDetailAction.GalleryAction(
                        PhotoGalleryContainer(result, item1.position)
                    )
                )
            }
            else -> {
                val self = item as Result.ResultFootballEvent
                val l = listener as (MatchAction) -> Unit

                val stage = self.stage
                // Both the stage and its slug must be non-null; otherwise the click does nothing.
                if (stage != null) {
                    val slug = stage.slug
                    if (slug != null) {
                        l(
                            MatchAction.CalendarAction(
                                self.championshipId,
                                slug
                            )
                        )
                    }
                }
            }
        }
    }
}
