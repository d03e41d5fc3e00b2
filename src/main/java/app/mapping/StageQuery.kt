/*
 * Requests a competition stage's calendar through the calendar api, passing a fixed key argument.
 */
package app.mapping

fun StageQuery(
        calendarDataSource: CalendarDataSource,
        competitionId: String,
        stageId: String
) = calendarDataSource.api.getCalendarStage(competitionId, stageId, "YOUR_API_KEY")
