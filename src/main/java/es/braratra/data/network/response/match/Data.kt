/*
 * Describes one match: the local and visitor teams, venue, timing, current moment, state, referees
 * and TV list.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

/**
 * Every field is nullable, and so is each element in referees and tvs, so callers must check each
 * one.
 */
@Keep
data class Data(
    val _links: Links?,
    val championship: String?,
    val date: Int?,
    val dateConfirmed: Boolean?,
    val group: Int?,
    val id: String?,
    val leg: Int?,
    val local: Local?,
    val matchDay: Int?,
    val moment: Moment?,
    val publicId: String?,
    val referees: List<String?>?,
    val stage: String?,
    val state: String?,
    val tvs: List<Tv?>?,
    val venue: Venue?,
    val visitor: Visitor?
)
