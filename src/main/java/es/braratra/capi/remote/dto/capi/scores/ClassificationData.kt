package es.braratra.capi.remote.dto.capi.scores

/** A team's row in a standings table. */
data class ClassificationData(val position: Int = 0, val teamId: String = "", val points: Points = Points()) {
    data class Points(val total: Int = 0, val played: Int = 0, val won: Int = 0, val drawn: Int = 0, val lost: Int = 0)
}
