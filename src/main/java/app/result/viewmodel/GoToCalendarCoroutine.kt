/*
 * Looks up a championship by id and, when it has both an id and a calendar stage id, asks
 * resultOutNavigator to open its calendar at that stage and matchday. Left results are ignored.
 * GoToCalendarCoroutine wraps the call as a suspend block of a CoroutineScope, which it ignores.
 */
package app.result.viewmodel

import android.app.Activity
import championship.model.Championship
import either.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

internal suspend fun ResultViewModel.goToCalendar(eventId: String, activity: Activity) {
    @Suppress("UNCHECKED_CAST")
    (getChampionshipUseCase.run(eventId) as Flow<Either<*, Championship>>).collect { result ->
        when (result) {
            is Either.Left -> Unit
            is Either.Right -> result.r.let {
                // Every Right value the flow emits is checked on its own, and an empty id or stage
                // id means no navigation for that value.
                if (it.id.isNotEmpty() && it.calendar.stageId.isNotEmpty()) {
                    resultOutNavigator.openChampionship(it.id, it.calendar.stageId, it.calendar.matchDay, activity)
                }
            }
        }
    }
}

/** Opens the calendar of the championship [eventId] (its active stage and matchday). */
class GoToCalendarCoroutine(
    private val viewModel: ResultViewModel,
    private val eventId: String,
    private val activity: Activity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.goToCalendar(eventId, activity)
}
