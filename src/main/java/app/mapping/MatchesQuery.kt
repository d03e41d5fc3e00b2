/*
 * Requests one matchday's matches for a competition stage through the calendar api, passing a
 * fixed key.
 */
package app.mapping

fun MatchesQuery(
        calendarDataSu: CalendarDataSource,
        competitionId: String,
        stageId: String,
        matchday: Int,
) = calendarDataSu.api.getCalendarMatches(competitionId, stageId, matchday, "YOUR_API_KEY")
