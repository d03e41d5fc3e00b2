package es.braratra.biwenger.remote.dto

/** A player's dashboard (player/{id}/), with the fields mapper.toPlayerDashboard reads. */
data class PlayerDashboardDTO(
    val fileData: FileDataDTO? = null,
    val generalData: GeneralDataDTO? = null,
) {
    /** The identity part of a player's or team's dashboard. */
    data class FileDataDTO(
        val id: String = "",
        val image: String? = null,
        val simpleName: String? = null,
        val shortName: String? = null,
    )

    /** The general data of a player's or team's dashboard. */
    data class GeneralDataDTO(
        val id: String = "",
        val name: String? = null,
        val webName: String? = null,
        val injured: String? = null,
        val yellowCards: String? = null,
        val redCards: String? = null,
        val foundationYear: String? = null,
        val slug: String? = null,
        val stadium: StadiumDTO? = null,
        val coach: String? = null,
        val team: TeamImageDTO? = null,
    )

    data class TeamImageDTO(val image: String? = null)
}
