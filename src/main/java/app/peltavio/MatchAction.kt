/*
 * Closed set of actions a match row can request, each carrying the data its target needs;
 * championship ids may be null.
 */
package app.peltavio

import app.results.model.Result

sealed class MatchAction {
    data class DetailAction(val url: String) : MatchAction()
    data class CalendarAction(val championshipId: String?, val calendarName: String) : MatchAction()
    /**
     * Carries the whole Result as well as the url to open.
     */
    data class LiveAction(val elementVO: Result, val url: String) : MatchAction()

    data class ClassificationsAction(val championshipId: String?, val classificationsName: String) : MatchAction()
    data class CompetitionAction(val id: String, val competitionName: String) : MatchAction()

    /** A tap on a motor row. */
    data class Click(val result: Result) : MatchAction()
}
