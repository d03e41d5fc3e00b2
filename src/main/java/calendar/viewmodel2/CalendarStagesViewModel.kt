/*
 * Holds the stage structure for the calendar screen. getStages runs GetStageCoroutine on the IO
 * dispatcher, and that coroutine posts the stage's groups and matchday count to stagesLiveData.
 * selectedStageLive holds the chosen stage and starts at 1.
 */
package calendar.viewmodel2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.usecase.CalendarMatchesUseCase
import app.usecase.CalendarStagesUseCase
import calendar.model.CalendarStageViewEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarStagesViewModel(
    getCalendarMatchesUseCase: CalendarMatchesUseCase,
    val getCalendarStagesUseCase: CalendarStagesUseCase
) :
    ViewModel() {
    val selectedStageLive = MutableLiveData<Int>(1)
    /**
     * This is the same object as selectedStageLive.
     */
    val selectedStage = selectedStageLive
    val stagesLiveData = MutableLiveData<CalendarStageViewEntity>()
    /**
     * This is the same object as stagesLiveData, so holders of stages can also post to it.
     */
    val stages = stagesLiveData

    /** Loads the stage's groups and matchday count (GetStageCoroutine posts them to stages). */
    fun getStages(championshipId: String, stageId: String) {
        // championshipId and stageId fill GetStageCoroutine's competitionId and seasonId in that
        // order.
        viewModelScope.launch(Dispatchers.IO) { GetStageCoroutine(this@CalendarStagesViewModel, championshipId, stageId).run() }
    }

    class CalendarStagesViewModelFactory(
        private val getCalendarMatchesUseCase: CalendarMatchesUseCase,
        private val getCalendarStagesUseCase: CalendarStagesUseCase
    ) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The unchecked cast returns a CalendarStagesViewModel whatever modelClass is requested.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            CalendarStagesViewModel(getCalendarMatchesUseCase, getCalendarStagesUseCase) as T
    }
}
