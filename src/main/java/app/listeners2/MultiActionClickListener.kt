/*
 * Routes a click to one of five handlers by action code. They are circuit live-tag navigation,
 * team-section navigation from a dashboard, opening a gallery for a feed image, switching a lineup
 * between two teams, and, for any other value, a static call. Owner, payload and extra are untyped
 * and cast inside each branch.
 */
package app.listeners2

import android.view.View
import app.action.ScreenAction
import app.calendar2.CalendarItem
import app.feed.items.FeedItem
import app.home.adapter.MatchViewHolder
import app.live.holders.LineupEmblemHolder
import app.navigation.NavigationEvent
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataBasketDTO
import io.didomi.sdk.mf_2
import io.didomi.sdk.xf_2
import io.didomi.sdk.y4_2
import io.didomi.sdk.yf_2

class MultiActionClickListener(
        val owner: Any, val payload: Any, val action: Int, val extra: Any
): View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                owner as CmsRenderViewModel.MotorCalendarHolder
                payload as CalendarItem.MotorCalendarBodyNextGP
                extra as (NavigationEvent) -> Unit

                extra(NavigationEvent.GoToLiveTag(payload, "MOTOR_CIRCUIT"))
            }
            1 -> {
                owner as DashboardFragment
                payload as String
                extra as String

                owner.navigationListener.navigateToTeamSection(payload, extra)
                owner.navigationListener.setMenuVisible(false)
            }
            2 -> {
                owner as MatchViewHolder.CardViewHolder
                payload as FeedItem.GalleryImage
                extra as (ScreenAction) -> Unit

                extra(ScreenAction.OpenGallery(payload.galleryId))
            }
            3 -> {
                owner as LineupEmblemHolder
                payload as TeamDataBasketDTO
                extra as TeamDataBasketDTO

                // Nothing happens unless the payload team has a non-null lineup with a non-null
                // player list.
                if (payload.lineup != null && payload.lineup.players != null) {
                    owner.homeTab.alpha = 0.3f
                    owner.awayTab.alpha = 1.0f
                    // A missing lineup on the extra team counts as zero players. For example, 12
                    // payload players against a null extra lineup gives a difference of 12.
                    val sizeDifference = payload.lineup.players.size - (extra.lineup?.players?.size ?: 0)
                    // The listener receives the position just after this holder's own, the extra
                    // team and that difference.
                    owner.lineupListener.onTeamChanged(owner.adapterPosition + 1, extra, sizeDifference)
                }
            }
            else -> {
                yf_2.b(owner as y4_2, payload as xf_2.i_2, extra as mf_2.a_2, v)
            }
        }
    }
}
