package livematch

import app.scoreboard.TennisPlayerView
import java.util.Calendar

/**
 * The state of a match that the live screen's scoreboard shows: teams, result, penalties, and for
 * tennis the players with their sets. A penalty count below zero means no shoot-out. LiveViewModel
 * publishes it once both teams are known, filling in their ids, names and emblems.
 */
data class LiveState(
    val state: MatchState,
    val period: Period,
    val hour: String,
    val timeZone: String,
    val date: Calendar? = null,
    val tv: String,
    val championship: String = "",
    val matchTime: String,
    var localTeamId: String,
    var visitorTeamId: String,
    val localResult: String = "",
    val visitorResult: String = "",
    val localPenalties: String = "-1",
    val visitorPenalties: String = "-1",
    var localTeamEmblem: String = "",
    var visitorTeamEmblem: String = "",
    var localTeamName: String = "",
    var visitorTeamName: String = "",
    val moment: String = "",
    val maxSets: Int = 0,
    val localPlayers: List<TennisPlayerView> = emptyList(),
    val visitorPlayers: List<TennisPlayerView> = emptyList()
) {
    enum class MatchState { PRE_MATCH, LIVE, FINISHED, POSTPONED, SUSPENDED, ABANDONED, CANCELLED, UNKNOWN }

    enum class Period {
        NONE, FIRST_PERIOD, SECOND_PERIOD, THIRD_PERIOD, FOURTH_PERIOD, PRE_PENALTY, PENALTY_IN_PROGRESS,
        // the football match's periods (MatchSummary.Period), which LiveViewModel maps by name
        FIRST_HALF, HALF_TIME, SECOND_HALF, EXTRA_TIME, PENALTIES, FINISHED
    }
}
