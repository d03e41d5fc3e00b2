package es.braratra.capi.remote.dto.capi

/** A team of a match extension. */
class TeamDTO(val id: String? = null, val name: String? = null, val shortName: String? = null, val image: String? = null)
