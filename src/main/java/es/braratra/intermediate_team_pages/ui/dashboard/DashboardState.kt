package es.braratra.intermediate_team_pages.ui.dashboard

import app.sport.model.TeamDashboardBo

/** What the team dashboard's header shows (DashboardStateHandler). */
sealed class DashboardState {
    object Loading : DashboardState()
    data class Success(val team: TeamDashboardBo) : DashboardState()
    object Error : DashboardState()
}
