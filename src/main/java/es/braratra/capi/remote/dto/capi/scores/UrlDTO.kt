package es.braratra.capi.remote.dto.capi.scores

/** A match's live link: path plus live endpoint, and its state (LIVE, PREVIOUS, FINISHED). */
data class UrlDTO(val path: String = "", val liveEndpoint: String = "", val state: String = "")
