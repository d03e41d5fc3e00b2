package es.braratra.biwenger.remote.dto

/** A team's stadium in a dashboard's general data, as mapper.toStadium reads it. */
data class StadiumDTO(
    val image: String = "",
    val name: String = "",
    val location: String = "",
    val indoor: String = "",
    val capacity: String = "",
)
