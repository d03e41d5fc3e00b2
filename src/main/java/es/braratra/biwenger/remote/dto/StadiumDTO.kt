package es.braratra.biwenger.remote.dto

/** A team's stadium in a dashboard's general data, as mapper.toStadium reads it. */
data class StadiumDTO(
    val image: String? = null,
    val name: String? = null,
    val location: String? = null,
    val indoor: String? = null,
    val capacity: String? = null,
)
