package es.braratra.capi.remote.dto.capi.scores

/** The minute and period of a match event or of the match itself, as the scores service sends them. */
data class Moment(val minute: Int = 0, val period: String = "")
