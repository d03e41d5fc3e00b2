package es.braratra.data.network.response.classification

import androidx.annotation.Keep

/**
 * The totals of a classification row, home and away together; each is null when omitted.
 */
@Keep
data class Total(
    val drawn: Int?,
    val goalsAgainst: Int?,
    val goalsFor: Int?,
    val lost: Int?,
    val played: Int?,
    val points: Int?,
    val won: Int?
)
