package es.braratra.biwenger.remote.dto.basket

/**
 * One player's line in a basketball match's live statistics: name, minutes played, points and
 * valuation, as the chronicle's player map holds them (keyed by player).
 */
data class BasketChronicleOnlivePLayerDTO(
    val name: String? = null,
    val time: String? = null,
    val points: String? = null,
    val value: String? = null
)
