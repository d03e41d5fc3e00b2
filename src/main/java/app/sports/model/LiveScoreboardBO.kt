/*
 * Snapshot of a live match scoreboard: state, period, date with its timeZone, match time, both
 * teams, TV channels, referees and optional classifications.
 */
package app.sports.model

import java.util.Calendar

data class LiveScoreboardBO(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val matchTime: Int,
    val localTeam: TeamDetailBO,
    val visitorTeam: TeamDetailBO,
    val tvs: List<String>,
    val referees: List<MatchRefereesBO>,
    val classifications: ClassificationsScoreboard?,
    val group: Int,
    val championship: String
)
