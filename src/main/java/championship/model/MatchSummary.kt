package championship.model

import java.util.Calendar

/**
 * One match of a calendar or match response, as the calendar page shows it. Missing numbers are 0,
 * and penalties and group are -1 when absent.
 */
data class MatchSummary(
    val competition: String,
    val status: State,
    val period: Period,
    val date: Calendar,
    val zone: String,
    val television: List<String>,
    val minute: Int = 0,
    val homeTeamId: String = "",
    val awayTeamId: String = "",
    val homeScore: Int = 0,
    val awayScore: Int = 0,
    val homePenalties: Int = -1,
    val awayPenalties: Int = -1,
    val group: Int = -1,
    val homeTeamLogo: String = "",
    val awayTeamLogo: String = "",
    val homeTeamName: String = "",
    val awayTeamName: String = "",
    val hasTime: Boolean = false,
    val round: String = "",
    val goals: List<String> = emptyList(),
    val venue: String = "",
    val referee: String = "",
    val homeTeamPublicId: String = "",
    val awayTeamPublicId: String = "",
    val matchNumber: String = ""
) {
    /** The match state of the response ("PRE_MATCH", "LIVE", "FINISHED"...); anything else is UNKNOWN. */
    enum class State {
        PRE_MATCH, LIVE, FINISHED, POSTPONED, SUSPENDED, CANCELLED, UNKNOWN;

        companion object {
            fun fromValue(value: String): State = values().firstOrNull { it.name == value.uppercase() } ?: UNKNOWN
        }
    }

    /** The period of play of the response; anything else is NONE. */
    enum class Period {
        NONE, FIRST_HALF, HALF_TIME, SECOND_HALF, EXTRA_TIME, PENALTIES, FINISHED;

        companion object {
            fun fromValue(value: String): Period = values().firstOrNull { it.name == value.uppercase() } ?: NONE
        }
    }
}
