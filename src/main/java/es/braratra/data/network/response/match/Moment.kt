/*
 * Gives a match's minute and period, either of which may be null.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class Moment(
    val minute: Int?,
    val period: String?
)
