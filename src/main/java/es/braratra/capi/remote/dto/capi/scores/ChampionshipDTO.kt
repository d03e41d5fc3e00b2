package es.braratra.capi.remote.dto.capi.scores

/** The answer of a championship link: its name. */
data class ChampionshipDTO(val name: String = "")
