package es.braratra.capi.remote.dto.capi.scores

/** The answer of a match's teams-detail link: local and visitor, in that order. */
data class TeamsDetailDTO(val data: List<TeamDetailDTO> = emptyList())
