package app.sports.model

import java.util.Calendar

internal data class LiveScoreboardNoClassificationBO(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val matchTime: Int,
    val localTeam: TeamDetailBO,
    val visitorTeam: TeamDetailBO,
    val tvs: List<String>,
    val referees: List<MatchRefereesBO>,
    val group: Int,
    val championship: String,
) {
    /**
     * Positional arguments, so their order must match the LiveScoreboardBO constructor. This model
     * has no classification, so an empty ClassificationsScoreboard fills that slot.
     */
    fun toScoreboard(): LiveScoreboardBO =
        LiveScoreboardBO(
            state, period, date, timeZone, matchTime, localTeam, visitorTeam,
            tvs, referees, ClassificationsScoreboard(), group, championship,
        )
}
