/*
 * Closed set of navigation requests: go home, open a live tab for a calendar item, open a team
 * dashboard, or move between journeys by url.
 */
package app.navigation

import app.calendar2.CalendarItem

sealed class NavigationEvent {

    /**
     * A singleton, since it carries no data.
     */
    object Home : NavigationEvent()

    data class GoToLiveTag(
        val calendarVO: CalendarItem,
        val specificTab: String
    ) : NavigationEvent()

    data class GoToTeamDashBoard(
        val teamId: String
    ): NavigationEvent()


    data class PrevJourney(
        val url: String
    ) : NavigationEvent()

    data class NextJourney(
        val url: String
    ) : NavigationEvent()
}
