/*
 * Routes a view click by kind, casting the untyped owner, item and extra to what that kind needs.
 * Kinds 0 and 2 build an event from the item and hand it to a callback passed as extra. Kind 1
 * opens a team through the dashboard fragment's navigation listener. Kind 3 highlights an emblem
 * and updates the next adapter row. A cast that doesn't match throws only when the view is
 * clicked, so whoever creates the listener must pass the types its kind expects.
 */
package app.listeners2

import android.view.View
import app.action.ScreenAction
import app.calendar2.CalendarItem
import app.feed.items.FeedItem
import app.live.holders.LineupEmblemHolder
import app.navigation.NavigationEvent
import es.braratra.intermediate_team_pages.ui.dashboard.DashboardFragment
import es.braratra.sdosproject.data.dto.onlive.team.TeamDataBasketDTO
import io.didomi.sdk.e9_2
import io.didomi.sdk.la
import io.didomi.sdk.s9_2

class ActionClickListener(
    val owner: Any,
    val item: Any?,
    val kind: Int,
    val extra: Any?
): View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val item1 = item as CalendarItem.MotorCalendarBodyNextGP
                // Casts to a generic function type only check that the value is a Function1, so a
                // callback taking another type fails only when it runs.
                val l = extra as (NavigationEvent) -> Unit
                l(
                    NavigationEvent.GoToLiveTag(
                        item1,
                        "MOTOR_CIRCUIT"
                    )
                )
            }
            1 -> {
                val fragment = owner as DashboardFragment
                val teamId = item as String
                val teamName = extra as String
                fragment.navigationListener.openTeam(
                    teamId,
                    teamName
                )
                // The header is made visible after the team is opened, on the same navigation
                // listener.
                val navigationListener = fragment.navigationListener
                navigationListener.setHeaderVisible(true)
            }
            2 -> {
                val item2 = item as FeedItem.GalleryImage
                val l = extra as (ScreenAction) -> Unit

                l(
                    ScreenAction.GalleryAction(
                        item2.uri
                    )
                )
            }
            3 -> {
                val self = owner as LineupEmblemHolder
                // Either team may be null; nothing changes unless both teams, their data and their
                // player lists are all present.
                val local = item as TeamDataBasketDTO?
                val visitor = extra as TeamDataBasketDTO?
                if (local != null && local.getData() != null && local.getData().getPlayers() != null && visitor != null && visitor.getData() != null && visitor.getData().getPlayers() != null) {
                    self.visitorEmblem.alpha = 0.3f
                    self.localEmblem.alpha = 1.0f
                    // Example: 12 local players and 10 visitors give 2; 9 and 11 give -2.
                    val diffLVE = local.getData().getPlayers().size - visitor!!.getData().getPlayers().size
                    // Targets the row just after this holder's, passing the visitor team and the
                    // difference.
                    val adapterPosition = self.adapterPosition + 1
                    self.adapter.updateAt(
                        adapterPosition,
                        visitor, diffLVE
                    )
                }
            }
            else -> {
                // Every kind other than 0 to 3 lands here, and owner, item and extra must then be
                // la, s9_2 and e9_2.
                e9_2.b(owner as la, item as s9_2, extra as e9_2, view)
            }
        }
    }
}
