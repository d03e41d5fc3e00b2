/*
 * Converts a calendar LiveState into the FootballMatch the scoreboard draws. It maps the status to
 * a MatchState and copies the teams, scores, penalties, logos, date, time and minute unchanged.
 */
package app.scoreboard2

import app.scoreboard.FootballMatch
import calendar.model.LiveState
import es.braratra.commonresources.views.ScoreBoardView.MatchState

/** A calendar row's match as the scoreboard shows it, as the calendar's adapter calls it. */
object ScoreBoardMapper {

    internal fun toScoreBoardData(match: LiveState): FootballMatch {
        val state = when (match.status) {
            LiveState.Status.PRE_MATCH -> MatchState.PRE_MATCH
            // A live match counts as a shootout only while the period is PENALTIES.
            LiveState.Status.LIVE ->
                if (match.period == LiveState.Period2.PENALTIES) MatchState.PLAYING_PENALTIES else MatchState.PLAYING_NORMAL
            // A finished match counts as a shootout only when both penalty tallies are zero or
            // more, for example 4 and 3; a negative tally on either side gives FINISHED_NORMAL.
            LiveState.Status.FINISHED ->
                if (match.homePenalties.toInt() >= 0 && match.awayPenalties.toInt() >= 0) MatchState.FINISHED_PENALTIES
                else MatchState.FINISHED_NORMAL
            LiveState.Status.POSTPONED -> MatchState.POSTPONED
            LiveState.Status.SUSPENDED -> MatchState.SUSPENDED
            LiveState.Status.CANCELLED -> MatchState.CANCELLED
            LiveState.Status.UNKNOWN -> MatchState.UNKNOWN
        }
        // The period is always NONE.
        return FootballMatch(
            state, es.braratra.commonresources.views.ScoreBoardView.MatchPeriod.NONE, match.time, "", null, "",
            match.date, match.minute, match.homeTeamId, match.awayTeamId, match.homeScore, match.awayScore,
            match.homePenalties, match.awayPenalties, match.homeTeamLogo, match.awayTeamLogo,
            match.homeTeamName, match.awayTeamName
        )
    }
}
