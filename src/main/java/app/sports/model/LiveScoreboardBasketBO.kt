/*
 * The basket counterpart of LiveScoreboardBO, with BasketTeamDetailBO teams and no referees,
 * classifications or group fields.
 */
package app.sports.model

import java.util.Calendar

data class LiveScoreboardBasketBO(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val matchTime: Int,
    val localTeam: BasketTeamDetailBO,
    val visitorTeam: BasketTeamDetailBO,
    val tvs: List<String>,
    val championship: String
)
