package matchmodel

import java.util.Calendar

/** A football match without the standings. */
data class FootballMatchSummary(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val minute: Int,
    val local: FootballTeamScore,
    val visitor: FootballTeamScore,
    val tvs: List<String>,
    val referees: List<MatchReferee>,
    val matchDay: String?,
    val championship: String?
)
