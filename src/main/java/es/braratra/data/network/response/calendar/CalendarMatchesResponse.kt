/*
 * Wraps one page of calendar matches together with its pagination values.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class CalendarMatchesResponse(
    val data: List<CalendarMatch>?,
    val pagination: Pagination?
)
