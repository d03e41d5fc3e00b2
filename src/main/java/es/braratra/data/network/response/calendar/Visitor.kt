/*
 * Holds the visiting side's team, goals, penalties and a nullable winner flag.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Visitor(
        val goals: Goals?,
        val penalties: Penalties?,
        val team: Team?,
        val winner: Boolean?
)
