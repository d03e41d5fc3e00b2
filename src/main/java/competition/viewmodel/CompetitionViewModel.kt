/*
 * Holds the competition screen's state. getChampionship starts the championship fetch and
 * ChampionshipCollector builds the buttons. When a competition link exists, getCompetition runs a
 * second fetch whose collector adds a news button. Results leave through two LiveData pairs: the
 * collectors write the mutable ones, and observers read the read-only views.
 */
package competition.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.competition.CompetitionData
import app.listener2.ResultListener
import app.usecase.ChampionshipUseCase
import app.usecase.CompetitionUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import championship.model.Championship
import championship.model.Competition2
import either.Either
import util.wrapper.ValueWrapper

/**
 * This covers the unchecked casts of the use-case results to typed flows below.
 */
@Suppress("UNCHECKED_CAST")
class CompetitionViewModel(
    val competitionNavigator: ResultListener,
    private val getChampionshipUseCase: ChampionshipUseCase,
    private val getCompetitionUseCase: CompetitionUseCase
) : ViewModel() {

    val competitionLiveData = MutableLiveData<CompetitionData>()
    val competitionData: LiveData<CompetitionData> = competitionLiveData

    val newsTagLiveData = MutableLiveData<String>()
    val newsTagData: LiveData<String> = newsTagLiveData

    /**
     * The fetch is launched in viewModelScope on IO, so collection stops when the view model is
     * cleared.
     */
    fun getChampionship(championshipId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            (getChampionshipUseCase.run(championshipId) as Flow<Either<ValueWrapper, Championship>>).collect(
                ChampionshipCollector(this@CompetitionViewModel)
            )
        }
    }

    /**
     * Collects the competition flow to completion in the calling coroutine, passing along the data
     * to be completed.
     */
    suspend fun getCompetition(competitionId: String, competitionData: CompetitionData) {

        (getCompetitionUseCase.run(competitionId) as Flow<Either<ValueWrapper, Competition2>>).collect(
            CompetitionCollector(competitionData, this)
        )
    }

    class Factory(
        private val navigator: ResultListener,
        private val getChampionshipUseCase: ChampionshipUseCase,
        private val getCompetitionUseCase: CompetitionUseCase
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Builds this view model for any requested modelClass, cast to T.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            CompetitionViewModel(navigator, getChampionshipUseCase, getCompetitionUseCase) as T
    }

}
