package es.braratra.biwenger.remote.dto

/** A goal of a football live-info feed: its minute, the scorer and the side. */
data class SummaryScoreDTO(
    val minute: String? = null,
    val player: String? = null,
    val team: String? = null,
)
