/*
 * Holds one match from a calendar network response; every field is nullable, and nested objects
 * such as local, visitor, venue and moment carry its details.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class CalendarMatch(
    val _links: Links?,
    val championship: String?,
    val date: Int?,
    val dateConfirmed: Boolean?,
    val id: String?,
    val leg: Int?,
    val local: Local?,
    val matchday: Int?,
    val moment: Moment?,
    val publicId: String?,
    val stage: String?,
    val state: String?,
    val tvs: List<Tv>?,
    val venue: Venue?,
    val visitor: Visitor?,
    val group: Int?
)
