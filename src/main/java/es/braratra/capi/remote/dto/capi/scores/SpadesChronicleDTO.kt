package es.braratra.capi.remote.dto.capi.scores

/** The spades (player ratings) of a team in a match: one value per player id. */
data class SpadesChronicleDTO(val data: List<Value>? = null) {
    data class Value(val player: String = "", val value: Int? = null)
}
