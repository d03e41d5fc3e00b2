package es.braratra.capi.remote.dto.capi.scores

/** A referee of a match. */
data class RefereesData(val name: String = "", val role: String = "", val country: String = "")
