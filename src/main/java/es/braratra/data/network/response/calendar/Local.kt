/*
 * Groups one side's goals, penalties, team and winner flag within a match.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Local(
    val goals: Goals?,
    val penalties: Penalties?,
    val team: Team?,
    val winner: Boolean?
)
