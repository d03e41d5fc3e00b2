package es.braratra.capi.remote.dto.capi.scores

/** A channel broadcasting a match. */
data class TvData(val name: String = "")
