package livematch

import app.scoreboard.TennisPlayerView
import java.util.Calendar

/**
 * The state of a match that the live screen's scoreboard shows: teams, result, penalties, and for
 * tennis the players with their sets. A penalty count below zero means no shoot-out.
 */
data class LiveState(
    val state: MatchState,
    val period: Period,
    val hour: String,
    val timeZone: String,
    val date: Calendar?,
    val tv: String,
    val championship: String,
    val matchTime: String,
    val localTeamId: String,
    val visitorTeamId: String,
    val localResult: String,
    val visitorResult: String,
    val localPenalties: String,
    val visitorPenalties: String,
    val localTeamEmblem: String,
    val visitorTeamEmblem: String,
    val localTeamName: String,
    val visitorTeamName: String,
    val moment: String = "",
    val maxSets: Int = 0,
    val localPlayers: List<TennisPlayerView> = emptyList(),
    val visitorPlayers: List<TennisPlayerView> = emptyList()
) {
    enum class MatchState { PRE_MATCH, LIVE, FINISHED, POSTPONED, ABANDONED, CANCELLED, UNKNOWN }

    enum class Period { NONE, FIRST_PERIOD, SECOND_PERIOD, THIRD_PERIOD, FOURTH_PERIOD, PRE_PENALTY, PENALTY_IN_PROGRESS }
}
