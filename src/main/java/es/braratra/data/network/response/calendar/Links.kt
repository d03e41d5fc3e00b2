/*
 * Nests the Self object held in the _links field of CalendarMatch.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Links(
    val self: Self?
)
