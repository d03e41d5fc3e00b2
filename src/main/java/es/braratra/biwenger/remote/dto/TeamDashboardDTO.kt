/*
 * Reuses the player dashboard's required file and general data; the sport lists and the player map
 * may be absent.
 */
package es.braratra.biwenger.remote.dto

/** A team's dashboard (team/{id}/), with the fields mapper.toTeamDashboard reads. */
data class TeamDashboardDTO(
    val fileData: PlayerDashboardDTO.FileDataDTO,
    val generalData: PlayerDashboardDTO.GeneralDataDTO,
    val sport: Map<String, List<String>>? = null,
    val players: Map<String, PlayerDTO>? = null,
) {
    /**
     * A squad member; its card counts are text.
     */
    data class PlayerDTO(
        val name: String = "",
        val yellowCards: String = "",
        val redCards: String = "",
        val photo: String? = null,
    )
}
