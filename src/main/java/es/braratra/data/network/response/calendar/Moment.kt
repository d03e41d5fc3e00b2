/*
 * Pairs a minute count with a period string for a match's moment.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Moment(
    val minute: Int?,
    val period: String?
)
