/*
 * Converts a stage response into a CalendarStage of groups and a matchday count, with defaults for
 * missing values.
 */
package app.mapping

import championship.model.CalendarStage
import championship.model.Group2
import es.braratra.data.network.response.stages.CalendarStageResponse

fun StagesMapper(calendarStageResponse: CalendarStageResponse?): CalendarStage {
    return CalendarStage(
            groups = calendarStageResponse?.data?.groups?.map {
                // A null list entry is kept as Group2(0, "") rather than dropped, so the group
                // count equals the response's. A missing list gives no groups, and a missing
                // matchday count becomes 0.
                Group2(
                        id = it?.id ?: 0,
                        name = it?.name ?: ""
                )
            } ?: listOf(),
            matchdays = calendarStageResponse?.data?.matchdays ?: 0
    )
}

class StagesMapper() : (CalendarStageResponse?) -> CalendarStage {
    companion object {
        val mapper = StagesMapper()
    }

    override fun invoke(stagesModel: CalendarStageResponse?): CalendarStage {
        return StagesMapper(stagesModel)
    }
}
