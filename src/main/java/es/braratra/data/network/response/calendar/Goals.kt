/*
 * Holds the score of one side, as nested inside Local.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Goals(
    val score: Int?
)
