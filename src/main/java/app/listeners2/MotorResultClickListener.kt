/*
 * Handles a click by action code. Action 0 sends a qualification live-tag event, 1 turns a feed
 * video item into a screen action that plays or opens it, and any other value shows a sport filter
 * on a results fragment. Every field is untyped and is cast inside its branch.
 */
package app.listeners2

import android.view.View
import app.action.ScreenAction
import app.calendar2.CalendarItem
import app.feed.items.FeedItem
import app.home.adapter.MatchViewHolder
import app.navigation.NavigationEvent
import app.sports.model.Video
import es.braratra.results.ui.fragment.ResultFragment

class MotorResultClickListener(
        val owner: Any, val payload: Any, val action: Int, val listener: Any
) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                owner as CmsRenderViewModel.MotorCalendarHolder
                payload as CalendarItem.MotorCalendarBodyNextGP
                listener as (NavigationEvent) -> Unit
                listener(NavigationEvent.GoToLiveTag(payload, "MOTOR_QUALIFICATION"))
            }
            1 -> {
                owner as FeedItem.AsVideo
                payload as MatchViewHolder.ImageItemViewHolder
                listener as ((ScreenAction) -> Unit)

                val id = owner.id
                val video = owner.video
                // A null video opens by item id alone. An embedded video plays from 0, with a
                // missing videoId or accountId replaced by an empty string. An external video
                // opens its own url.
                if (video != null) {
                    if (video is Video.Embedded) {
                        listener(ScreenAction.PlayVideo(video.videoId ?: "", 0, video.accountId ?: "", id, video.title, owner.url))
                    } else if (video is Video.External) {
                        // An empty external url falls back to the item's own url
                        val url = if (video.url.length == 0) owner.url else video.url
                        listener(ScreenAction.OpenVideoUrl(url, id))
                    }
                } else {
                    listener(ScreenAction.OpenVideo(id))
                }
            }
            else -> {
                owner as ResultFragment
                // These casts check only that both values are lists, not the types of their
                // elements.
                payload as List<String>
                listener as List<Int>
                owner.showSportFilter(payload, listener)
            }
        }
    }
}
