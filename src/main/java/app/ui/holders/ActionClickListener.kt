/*
 * Handles a click in one of three ways chosen by kind, and kind also fixes how the untyped first,
 * second and third fields are cast. Kind 0 opens a URL in a Custom Tab, kind 1 sends a live-tag
 * navigation event, and any other value sends a video ScreenAction. Each branch casts its fields
 * unchecked, so a caller passing other types gets a ClassCastException on click.
 */
package app.ui.holders

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import app.action.ScreenAction
import app.calendar2.CalendarItem
import app.feed.items.VideosVO
import app.home.adapter.VideoCarouselAdapter
import app.listeners2.ItemViewHolder
import app.navigation.NavigationEvent
import app.share.KeyValueStore
import browser.BrowserPackageResolver
import es.braratra.comments.R
import logging.Logger

class ActionClickListener(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
    @JvmField val third: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Kind 0 takes first as a nullable URL, second as a Context and third as a
                // KeyValueStore, and a null URL makes the click do nothing.
                val url = first as String?
                val context = second as Context
                val sessionData = third as KeyValueStore
                if (url != null) {
                    val builder = CustomTabsIntent.Builder().apply {
                        setToolbarColor(context.resources.getColor(R.color.primary))
                        setStartAnimations(
                            context,
                            R.anim.slide_from_right_enter,
                            R.anim.slide_from_left_exit,
                        )
                        setExitAnimations(
                            context,
                            R.anim.slide_from_left_enter,
                            R.anim.slide_from_right_exit,
                        )
                    }
                    val customTabsIntent = builder.build()
                    try {
                        // The intent is pinned to a Custom Tabs package only when the resolver
                        // finds one.
                        BrowserPackageResolver.findCustomTabsPackage(context)?.let { pkg ->
                            customTabsIntent.intent.setPackage(pkg)
                        }
                        customTabsIntent.launchUrl(context, Uri.parse(url))
                    } catch (e: Exception) {
                        Toast.makeText(context, R.string.open_link_error, Toast.LENGTH_SHORT).show()
                        Logger.log(e)
                    }
                    // The session value is written after the attempt, whether the launch succeeded
                    // or not.
                    sessionData.session = "LAST_TRACK"
                }
            }

            1 -> {
                val vh = first as ItemViewHolder.TextViewHolder
                // Kind 1 reads second as a CalendarBody and third as a NavigationEvent callback.
                val calendarItem = second as CalendarItem.CalendarBody
                val sportAnalyticsListener = third as (NavigationEvent) -> Unit
                sportAnalyticsListener(NavigationEvent.GoToLiveTag(calendarItem, ""))
            }

            else -> {
                val videoo = first as VideosVO
                val sportAnalyticsListener = second as (ScreenAction) -> Unit
                val vh = third as VideoCarouselAdapter.VideoViewHolder
                // An empty repositoryAccount sends an external action only when uri is non-empty,
                // so if both are empty no action is sent.
                if (videoo.repositoryAccount.isEmpty()) {
                    if (videoo.uri.isNotEmpty()) {
                        sportAnalyticsListener(
                            ScreenAction.VideoExternalAction(
                                videoo.uri,
                                videoo.titleNew,
                            ),
                        )
                    }
                } else {
                    // With an account, the action carries the holder's current adapter position
                    // and uses an empty string when videoId is null.
                    sportAnalyticsListener(
                        ScreenAction.VideoAction(
                            videoo.videoId ?: "",
                            vh.bindingAdapterPosition,
                            videoo.repositoryAccount,
                            videoo.titleNew,
                            videoo.uri,
                            videoo.uri,
                        ),
                    )
                }
            }
        }
    }
}
