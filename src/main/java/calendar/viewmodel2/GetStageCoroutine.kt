/*
 * Fetches a stage's structure for CalendarStagesViewModel. run wraps the two ids in
 * CalendarMatchesParams and collects the stages use case flow with StageCollector. For each Right
 * value, StageCollector copies every group's id and name into a GroupViewEntity and posts them
 * with the matchday count. Left values post nothing.
 */
package calendar.viewmodel2

import calendar.CalendarMatchesParams
import calendar.model.CalendarStageViewEntity
import calendar.model.GroupViewEntity
import championship.model.CalendarStage
import either.Either
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import util.wrapper.ValueWrapper

class GetStageCoroutine(
    private val viewModel: CalendarStagesViewModel,
    private val competitionId: String, private val seasonId: String
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        // competitionId and seasonId fill the first two CalendarMatchesParams slots, and the third
        // is passed as 0.
        val params = CalendarMatchesParams(competitionId, seasonId, 0)
        (viewModel.getCalendarStagesUseCase.run(params) as Flow<Either<ValueWrapper, CalendarStage>>).collect(StageCollector(viewModel))
    }

    class StageCollector(private val viewModel: CalendarStagesViewModel) :
        FlowCollector<Either<ValueWrapper, CalendarStage>> {
        override suspend fun emit(value: Either<ValueWrapper, CalendarStage>) {
            if (value is Either.Right) {
                // The list is sized to the group count, and groups keep their source order.
                val groups = ArrayList<GroupViewEntity>(value.r.groups.size)
                value.r.groups.forEach {
                    groups.add(GroupViewEntity(id = it.id, name = it.name))
                }
                // postValue is used because collection happens on the IO dispatcher, and each
                // Right emission replaces the previous stage value.
                viewModel.stagesLiveData.postValue(
                    CalendarStageViewEntity
                        (groups=groups,matchdays = value.r.matchdays)
                )
            }
        }
    }
}
