/*
 * Holds one team's identity, emblem, result, players and per-period scores, and every field
 * defaults to empty or 0.
 */
package app.sports.model

data class BasketTeamDetailBO(
    val id: String = "",
    val name: String = "",
    val shortName: String = "",
    val emblem: String = "",
    val result: Int = 0,
    val players: List<PlayerDO> = emptyList(),
    val periods: List<BasketPeriod> = emptyList()
)
