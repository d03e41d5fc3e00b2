/*
 * Converts a live-match state into the FootballMatch data the scoreboard view shows. It translates
 * the match state into the view's state enum and matches the period by constant name, falling back
 * to NONE when the view has no constant of that name. It copies every other field unchanged.
 */
package app.scoreboard2

import app.scoreboard.FootballMatch
import es.braratra.commonresources.views.ScoreBoardView
import livematch.LiveState
import livematch.LiveState.MatchState
import livematch.LiveState.Period

internal fun LiveState.toScoreBoardData(): FootballMatch {

    // 1️⃣ Estado del partido
    val matchState = when (state) {
        MatchState.PRE_MATCH ->
            ScoreBoardView.MatchState.PRE_MATCH

        // A live match shows as penalties only in the pre-penalty or in-progress penalty period;
        // any other period is normal play.
        MatchState.LIVE -> {
            when (period) {
                Period.PRE_PENALTY,
                Period.PENALTY_IN_PROGRESS ->
                    ScoreBoardView.MatchState.PLAYING_PENALTIES
                else ->
                    ScoreBoardView.MatchState.PLAYING_NORMAL
            }
        }

        // Finished counts as decided on penalties when both penalty counts, as Int, are zero or
        // more: local 4 and visitor 3 gives FINISHED_PENALTIES, while a negative count on either
        // side gives FINISHED_NORMAL.
        MatchState.FINISHED ->
            if (localPenalties.toInt() >= 0 && visitorPenalties.toInt() >= 0)
                ScoreBoardView.MatchState.FINISHED_PENALTIES
            else
                ScoreBoardView.MatchState.FINISHED_NORMAL

        MatchState.POSTPONED ->
            ScoreBoardView.MatchState.POSTPONED

        MatchState.ABANDONED ->
            ScoreBoardView.MatchState.ABANDONED

        MatchState.CANCELLED ->
            ScoreBoardView.MatchState.CANCELLED

        else ->
            ScoreBoardView.MatchState.UNKNOWN
    }

    // 2️⃣ Periodo
    val matchPeriod = ScoreBoardView.MatchPeriod.values()
        .find { it.name == period.name }
        ?: ScoreBoardView.MatchPeriod.NONE

    // 3️⃣ FootballMatch final
    return FootballMatch(
        state = matchState,
        period = matchPeriod,
        hour = hour,
        timeZone = timeZone,
        date = date,
        tv = tv,
        championship = championship,
        matchTime = matchTime,
        localTeamId = localTeamId,
        visitorTeamId = visitorTeamId,
        localResult = localResult,
        visitorResult = visitorResult,
        localPenalties = localPenalties,
        visitorPenalties = visitorPenalties,
        localTeamEmblem = localTeamEmblem,
        visitorTeamEmblem = visitorTeamEmblem,
        localTeamName = localTeamName,
        visitorTeamName = visitorTeamName
    )
}
