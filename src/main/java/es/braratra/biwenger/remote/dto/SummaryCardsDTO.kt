package es.braratra.biwenger.remote.dto

/** A card of a football live-info feed: its minute, the player, the side and the card's type. */
data class SummaryCardsDTO(
    val minute: String? = null,
    val player: String? = null,
    val team: String? = null,
    val type: String? = null,
)
