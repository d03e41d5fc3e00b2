/*
 * Fetches a team's last results and keeps two lists: every match, and those of the chosen
 * competition. The chosen competition is remembered, so a reload filters the new matches the same
 * way.
 */
package es.braratra.intermediate_team_pages.ui.results

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.teampages.TeamLastResultsDataSource
import app.util2.Result
import kotlinx.coroutines.launch
import match.model.MatchBo

/** The team's last results (all of them in [matches]) and those of the chosen competition ([shown]). */
class ResultsViewModel(val teamId: String, private val dataSource: TeamLastResultsDataSource) : ViewModel() {

    val matches = MutableLiveData<List<MatchBo>>()
    val shown = MutableLiveData<List<MatchBo>>()
    val error = MutableLiveData<Boolean>()
    private var filter: String? = null

    fun load() {
        viewModelScope.launch {
            when (val result = dataSource.getLastResults(teamId)) {
                is Result.Success -> {
                    matches.value = result.value
                    selectFilter(filter)
                }
                is Result.Failure -> error.value = true
            }
        }
    }

    /** Shows the matches of one competition; null shows them all. */
    fun selectFilter(competition: String?) {
        filter = competition
        // Before any successful load, matches is null and shown becomes an empty list. With
        // matches from League and Cup, selectFilter("Cup") keeps only the Cup ones.
        shown.value = matches.value.orEmpty().filter { competition == null || it.competition == competition }
    }

    class Factory(private val teamId: String, private val dataSource: TeamLastResultsDataSource) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = ResultsViewModel(teamId, dataSource) as T
    }
}
