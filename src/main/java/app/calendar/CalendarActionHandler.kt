package app.calendar

import app.navigation.NavigationEvent
import es.braratra.newcalendar.ui.CalendarFragmentItem

/**
 * Atiende las acciones del adapter del calendario; solo se gestiona la navegación al equipo.
 */
internal fun CalendarFragmentItem.CalendarActionHandler(): (NavigationEvent) -> Unit = { action ->
    if (action is NavigationEvent.GoToTeamDashBoard) {
        // Only GoToTeamDashBoard carries a teamId here; every other event is ignored.
        viewModel.calendarNavigator.navigateTo(action.teamId)
    }
}
