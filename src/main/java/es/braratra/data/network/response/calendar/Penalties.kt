/*
 * Holds a penalty score; unlike the other fields in these classes, score is non-nullable.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Penalties(
    val score: Int
)
