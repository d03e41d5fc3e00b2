package es.braratra.capi.remote.dto.capi.scores

/** The answer of a team's players link. */
data class TeamPlayersDTO(val data: List<PlayerDTO> = emptyList())
