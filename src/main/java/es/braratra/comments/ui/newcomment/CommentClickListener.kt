/*
 * Routes a view click to one of several handlers chosen by an integer kind, with two untyped
 * arguments whose real types depend on that kind. Each branch casts the arguments, then either
 * calls a static handler or invokes a callback with an action built from the clicked item. The
 * creator must pair each kind with the matching argument types, because a mismatch fails with
 * ClassCastException only when the click happens.
 */
package es.braratra.comments.ui.newcomment

import android.app.Dialog
import android.view.View
import app.action.ScreenAction
import app.article.ContentBlock
import app.article.HeaderItem
import article.toVo
import detailholders.HeaderViewHolder
import app.matches.SportsViewHolder
import editorial.tags.ui.GarsaTecAdapter
import editorialitems.EditorialItem
import feed.FeedItem
import feedholders.MatchViewHolder
import app.gallery.PhotoGalleryContainer
import app.gallery.PhotoGalleryItem
import app.gallery.PhotoType
import io.didomi.sdk.v9_2
import io.didomi.sdk.z9_2
import app.newsdetail.adapters.NewsDetailAction

/**
 * The meaning of first and second depends on kind: the callback is first for kinds 1 and 4 but
 * second for kinds 2 and 3, so their order is not uniform.
 */
class CommentClickListener (
    @JvmField val kind: Int,
    @JvmField val first: Any,
    @JvmField val second: Any
) : View.OnClickListener {

    override fun onClick(view: View) {

        // Any kind outside 0 to 5 falls through to the else branch.
        when(kind) {

            // Kind 0 expects the activity first and the dialog second, and passes both to the
            // activity's static handler with the clicked view.
            0 -> {

                val thiz : NewCommentActivity = first as NewCommentActivity
                val dialog : Dialog = second as Dialog

                NewCommentActivity.onDialogViewClicked(thiz, dialog, view)
            }


            // Kind 1 opens the dashboard for the finished match, keyed by its visitorId.
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val action : (ScreenAction) -> Unit = first as (ScreenAction) -> Unit

                val matchNewFinished : FeedItem.MatchNewFinished = second as FeedItem.MatchNewFinished
                val hardcodedData = MatchViewHolder.PlainCardViewHolder.VIEW_TYPE

                action.invoke(ScreenAction.DashboardAction(matchNewFinished.visitorId))

            }

            2 -> {

                val photoMatch : FeedItem.PhotoMatch = first as FeedItem.PhotoMatch
                @Suppress("UNCHECKED_CAST")
                val invoke : (ScreenAction) -> Unit = second as (ScreenAction) -> Unit

                val hardcodedData = MatchViewHolder.NewsItemViewHolder.VIEW_TYPE

                // Internal content opens the in-app detail screen by title; anything else opens
                // its uri in a web view.
                if(photoMatch.internalContent) invoke.invoke(ScreenAction.DetailAction(photoMatch.title))
                else invoke.invoke(ScreenAction.WebViewAction(photoMatch.uri))

            }

            3 -> {
                val headerPhoto : HeaderItem.HeaderPhotoOrVideo = first as HeaderItem.HeaderPhotoOrVideo

                @Suppress("UNCHECKED_CAST")
                val action : (NewsDetailAction) -> Unit = second as (NewsDetailAction) -> Unit

                val hardcodedData = HeaderViewHolder.PhotoOrVideoViewHolder.viewType

                // A gallery opens all its photos; otherwise the single header image is shown
                val blocks = headerPhoto.gallery
                // Gallery blocks are each converted with toVo as PHOTO_GALLERY items; with no
                // gallery and an empty imageUrl, the click does nothing.
                if (blocks != null) {
                    val photos = blocks.map { it.toVo(PhotoType.PHOTO_GALLERY) }
                    action.invoke(NewsDetailAction.OpenGalleryAction(PhotoGalleryContainer(photos, 0)))
                } else if (headerPhoto.imageUrl.isNotEmpty()) {
                    // The single header image becomes one HEADER-typed PhotoItem carrying the
                    // header's width, height, URL and caption.
                    val photos = com.google.gson.internal.b_2.m(
                        PhotoGalleryItem.PhotoItem(
                            headerPhoto.width,
                            headerPhoto.height,
                            headerPhoto.imageUrl,
                            headerPhoto.caption,
                            PhotoType.HEADER
                        )
                    )
                    action.invoke(NewsDetailAction.OpenGalleryAction(PhotoGalleryContainer(photos, 0)))
                }

            }


            4 -> {

                @Suppress("UNCHECKED_CAST")
                val newsDetailAction = first as (NewsDetailAction) -> Unit
                val contentItem = second as ContentBlock.TabTeam
                val viewType = SportsViewHolder.TagListViewHolder.viewType
                // Kind 4 sends the team's tag together with its display name as a tag action.
                newsDetailAction.invoke(NewsDetailAction.TagAction(contentItem.tag, contentItem.name))

            }

            5 -> {
                val adapter = first as GarsaTecAdapter
                val newItem : EditorialItem.NewItem = second as EditorialItem.NewItem
                val numb = GarsaTecAdapter.ItemViewHolder.DEFAULT_VALUE

                // Kind 5 hands the clicked item to the adapter's own itemClickListener.
                adapter.itemClickListener.invoke(newItem)
            }



            else -> {

                // The first argument is cast to a nullable type, so null passes here, unlike the
                // other branches.
                z9_2.c(first as v9_2<*>?, second as z9_2, view)

            }
        }
    }
}
