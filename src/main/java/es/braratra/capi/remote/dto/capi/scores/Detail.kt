package es.braratra.capi.remote.dto.capi.scores

/** One goal of a team: the scorer's id, when, its kind and the service's comment. */
data class Detail(val playerId: String = "", val moment: Moment = Moment(), val type: String = "", val comment: String = "")
