package matchmodel

import java.util.Calendar

/** A football match with both teams, channels, referees and the standings around the teams. */
data class FootballMatch(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val minute: Int,
    val local: FootballTeamScore,
    val visitor: FootballTeamScore,
    val tvs: List<String>,
    val referees: List<MatchReferee>,
    val rankings: Rankings?,
    val matchDay: String?,
    val championship: String?
)
