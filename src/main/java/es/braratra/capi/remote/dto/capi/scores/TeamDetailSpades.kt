package es.braratra.capi.remote.dto.capi.scores

/** The answer of a team's spades link: one value per player. */
data class TeamDetailSpades(val data: List<SpadesChronicleDTO.Value> = emptyList())
