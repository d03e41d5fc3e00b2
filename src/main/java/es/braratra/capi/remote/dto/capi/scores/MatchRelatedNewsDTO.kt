package es.braratra.capi.remote.dto.capi.scores

/** The answer of v2/services/liveurl/{id}: the match's news links (previous, live, chronicle). */
data class MatchRelatedNewsDTO(val data: List<UrlDTO> = emptyList())
