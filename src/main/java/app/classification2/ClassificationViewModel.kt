/*
 * Holds the classification screen state and loads it on a background coroutine. getClassification
 * starts the classification flow and hands each emission to a ClassificationCollector, which calls
 * back into getTeamsDetails. That method fills each team entity from a per-team request and then
 * posts the completed list to the LiveData observed by the view.
 */
package app.classification2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.data.query.StringKeyQueryFactory
import app.usecase.CalendarStagesUseCase
import app.usecase.ClassificationUseCase
import championship.model.Classification
import classification2.ClassificationOutNavigator
import classification2.ClassificationViewEntity
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import either.Either
import util.wrapper.ValueWrapper
import kotlinx.coroutines.Dispatchers

class ClassificationViewModel(
    val classificationUseCase: ClassificationUseCase,
    val getTeamUseCase: StringKeyQueryFactory,
    val getGroupNamesUseCase: CalendarStagesUseCase,
    val classificationOutNavigator: ClassificationOutNavigator
): ViewModel() {

    val classifications: MutableLiveData<List<ClassificationViewEntity>> = MutableLiveData()

    /**
     * This is the same instance as classifications, not a copy, so anything posted to either is
     * seen through both.
     */
    val classificationsView: MutableLiveData<List<ClassificationViewEntity>> = classifications;

    fun getClassification(url: String) {
        // Collection runs on the IO dispatcher, so results reach LiveData through postValue rather
        // than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            @Suppress("UNCHECKED_CAST")
            (classificationUseCase.run(url) as Flow<Either<ValueWrapper, List<Classification>>>).collect(ClassificationCollector(this@ClassificationViewModel, url))
        }
    }

    suspend fun getTeamsDetails(
        value: List<Classification>,
        viewEntities: List<ClassificationViewEntity>
    ) {
        // Indexes i and j address viewEntities, which must keep the same group and team order as
        // value. Requests run one at a time, and each flow is collected to completion before the
        // next starts.
        for ((i, group) in value.withIndex()) {
            for ((j, team) in group.teams.withIndex()) {
                getTeamUseCase.createRequest(team.team)
                    .collect(TeamDetailsCollector(viewEntities, i, j))
            }
        }
        classifications.postValue(viewEntities)
    }

    class ClassificationViewModelFactory(
        private val classificationUseCase: ClassificationUseCase,
        private val getTeamUseCase: StringKeyQueryFactory,
        private val getGroupNamesUseCase: CalendarStagesUseCase,
        private val classificationOutNavigator: ClassificationOutNavigator
    ) :
        ViewModelProvider.NewInstanceFactory() {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ClassificationViewModel(
                classificationUseCase,
                getTeamUseCase,
                getGroupNamesUseCase,
                classificationOutNavigator
            ) as T
        }
    }
}
