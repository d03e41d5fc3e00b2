/*
 * View model that holds a team id, a dashboard data source and a NewsTabProvider, and exposes
 * dashboard state as a MutableLiveData. That LiveData starts with no value, so observers get
 * nothing until a state is set or posted. The nested factory builds each instance from the same
 * three values.
 */
package dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import app.news3.NewsTabProvider
import app.teampages.TeamDashboardDataSource

import es.braratra.intermediate_team_pages.ui.dashboard.DashboardState

class TeamDashboardViewModel(
    val teamId: String,
    val teamDashboardUseCase: TeamDashboardDataSource,
    val analytics: NewsTabProvider
) : ViewModel() {

    /* Properties ------------------------------------------------------------------------------------------------- */
    val state = MutableLiveData<DashboardState>()

    class TeamDashboardViewModelFactory(
        private val teamId: String,
        private val dataSource: TeamDashboardDataSource,
        private val analytics: NewsTabProvider
    ) : ViewModelProvider.NewInstanceFactory() {
        // The cast is unchecked: a TeamDashboardViewModel is returned for any requested class.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return TeamDashboardViewModel(teamId, dataSource, analytics) as T
        }
    }
}
