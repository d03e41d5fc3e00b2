package es.braratra.capi.remote.dto.capi.scores

/** The answer of a match's referees link. */
data class MatchRefereesDTO(val data: List<RefereesData> = emptyList())
