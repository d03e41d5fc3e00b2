package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/football/players/{id}: one player. */
data class SinglePlayerDTO(val player: PlayerDTO = PlayerDTO())
