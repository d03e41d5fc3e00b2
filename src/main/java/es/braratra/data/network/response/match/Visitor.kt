package es.braratra.data.network.response.match

import androidx.annotation.Keep

import es.braratra.data.network.response.calendar.Goals

/**
 * The away side of a match: its team id, goals, shoot-out goals and whether it won.
 */
@Keep
data class Visitor(
    val goals: Goals?,
    val penaltiesShootOut: Goals?,
    val team: String?,
    val winner: Boolean?
)
