/*
 * Value holder for a team profile, with stadium, honors and players.
 */
package app.sport.model

/**
 * Only id, icon, name, honors and teamPlayer are non-null.
 */
data class TeamDashboardBo(
    val id: String,
    val icon: String,
    val name: String,
    val country: String?,
    val color: String?,
    val president: String?,
    val coach: String?,
    val foundationDate: String?,
    val url: String?,
    val stadium: StadiumBo?,
    val honors: Map<String, List<String>>,
    val teamPlayer: List<TeamPlayerBo>,
    val urlTag: String?,
    val demarcation: String?,
    val teamName: String?,
)
