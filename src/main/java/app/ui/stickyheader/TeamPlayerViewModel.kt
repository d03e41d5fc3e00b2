package app.ui.stickyheader

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.teampages.TeamDashboardDataSource
import app.news3.NewsTabProvider
import es.braratra.intermediate_team_pages.ui.team_player.TeamPlayerState
import es.braratra.intermediate_team_pages.ui.team_player.loadTeamPlayer

/**
 * TeamPlayer screen view model.
 *
 * @param teamId A player's team id
 * @param teamName A player's team name
 * @param dataSource Data source used to load the team's players
 */
class TeamPlayerViewModel(
    val teamId: String,
    val teamName: String,
    val dataSource: TeamDashboardDataSource,
    val analytics: NewsTabProvider
) : ViewModel() {

    val teamPlayerState = MutableLiveData<TeamPlayerState>()

    /**
     * View model initialization where data is retrieved
     */
    init {
        // Loading starts once, on creation, and is cancelled with viewModelScope when the view
        // model is cleared.
        viewModelScope.launch {
            loadTeamPlayer()
        }
    }


    /**
     * Factory for [TeamPlayerViewModel]
     */
    class TeamPlayerViewModelFactory(
        private val teamId: String,
        private val teamName: String,
        private val useCase: TeamDashboardDataSource,
        private val analytics: NewsTabProvider
    ) : ViewModelProvider.NewInstanceFactory() {

        /**
         * modelClass is not checked, so this factory only ever builds a TeamPlayerViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            TeamPlayerViewModel(teamId, teamName, useCase, analytics) as T
    }
}
