/*
 * Every property has a default, so TeamDetailBO() builds an empty team. publicId is a var and
 * still takes part in equals and hashCode.
 */
package app.sports.model

data class TeamDetailBO(
    val id: String = "",
    val name: String = "",
    val emblem: String = "",
    val result: Int = 0,
    val penalties: Int = -1,
    val goals: List<PlayerEntry> = listOf(),
    val cards: List<PlayerCard> = listOf(),
    val players: List<PlayerDO> = listOf(),
    var publicId: String = "",
)
