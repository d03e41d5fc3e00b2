/*
 * Holds one matchday's calendar for the screen. fetchData raises the loading flag and runs
 * GetCalendarMatchesCoroutine on the IO dispatcher. That coroutine builds LiveState rows and calls
 * back into getTeamsDetails, which resolves both teams of each match in turn and then posts the
 * list. The coroutine clears loadingState after the use case emits. The nested factory hands the
 * same three dependencies to each new instance.
 */
package calendar.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.query.StringKeyQueryFactory
import app.navigation2.Navigator
import app.usecase.CalendarMatchesUseCase
import calendar.model.LiveState
import championship.model.MatchSummary
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarItemViewModel(
    val getCalendarMatchesUseCase: CalendarMatchesUseCase,
    val getTeamUseCase: StringKeyQueryFactory,
    val calendarNavigator: Navigator
) :
    ViewModel() {
    val matchesLiveData = MutableLiveData<List<LiveState>>()
    /**
     * This is the same object as matchesLiveData, not a read-only view.
     */
    val matches = matchesLiveData

    val loadingState = MutableStateFlow(false)
    /**
     * This is the same MutableStateFlow as loadingState.
     */
    val loading = loadingState

    /** Loads one matchday's matches: loading shows until GetCalendarMatchesCoroutine has posted them or failed. */
    fun fetchData(championshipId: String, stageId: String, matchDay: Int) {
        loadingState.value = true
        // The arguments fill GetCalendarMatchesCoroutine's teamId, seasonId and competitionId in
        // that order, so matchDay becomes competitionId.
        viewModelScope.launch(Dispatchers.IO) { GetCalendarMatchesCoroutine(this@CalendarItemViewModel, championshipId, stageId, matchDay).run() }
    }

    // Looks up both teams of every match, fills their details in and publishes the list.
    suspend fun getTeamsDetails(teams: List<MatchSummary>, matches: ArrayList<LiveState>) {
        // teams and matches are paired by position, so row i must come from match i. The
        // collectors skip any index missing from matches.
        for (i in teams.indices) {
            // collect suspends until each lookup flow completes, so every home lookup finishes
            // before its away lookup, and all finish before the post.
            getTeamUseCase.createRequest(teams[i].homeTeamId).collect(HomeTeamNameCollector(matches, i))
            getTeamUseCase.createRequest(teams[i].awayTeamId).collect(AwayTeamNameCollector(matches, i))
        }
        // postValue is used because this runs on the IO dispatcher, not the main thread.
        matchesLiveData.postValue(matches)
    }

    class CalendarItemViewModelFactory(
        private val getCalendarMatchesUseCase: CalendarMatchesUseCase,
        private val getTeamUseCase: StringKeyQueryFactory,
        private val calendarNavigator: Navigator
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast returns a CalendarItemViewModel for any requested modelClass.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            CalendarItemViewModel(getCalendarMatchesUseCase, getTeamUseCase, calendarNavigator) as T
    }
}
