package app.result.viewmodel

import android.app.Activity
import either.Either

internal suspend fun ResultViewModel.goToCalendar(eventId: String, activity: Activity) {
    getChampionshipUseCase.execute(eventId).collect { result ->
        when (result) {
            is Either.Left -> Unit
            is Either.Right -> result.r.let {
                // Navigation happens only when both the championship id and the calendar stageId
                // are non-empty. matchDay is passed unchecked.
                if (it.id.isNotEmpty() && it.calendar.stageId.isNotEmpty()) {
                    resultOutNavigator.goToCalendar(it.id, it.calendar.stageId, it.calendar.matchDay, activity)
                }
            }
        }
    }
}
