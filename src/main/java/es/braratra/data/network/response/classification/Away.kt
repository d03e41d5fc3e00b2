/*
 * Carries seven nullable Int counters; each one may be null, so callers must handle absent values.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class Away(
    val drawn: Int?,
    val goalsAgainst: Int?,
    val goalsFor: Int?,
    val lost: Int?,
    val played: Int?,
    val points: Int?,
    val won: Int?
)
