package es.braratra.biwenger.remote.dto

/** A competition of the live feeds, as settings.AppUtils.toCompetitionModel reads it. */
data class CompetitionDTO(
    val id: String? = null,
    val name: String? = null,
)
