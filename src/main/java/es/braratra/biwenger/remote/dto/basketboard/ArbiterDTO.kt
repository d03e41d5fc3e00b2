package es.braratra.biwenger.remote.dto.basketboard

/** A referee of a basketball live-info feed and the role given. */
data class ArbiterDTO(val name: String? = null, val role: String? = null)
