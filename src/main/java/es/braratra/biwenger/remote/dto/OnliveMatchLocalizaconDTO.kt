package es.braratra.biwenger.remote.dto

/** Where a live match is played: the stadium's name and its city. */
data class OnliveMatchLocalizaconDTO(
    val name: String? = null,
    val city: String? = null,
)
