/*
 * Holds only a venue name, which may be null.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Venue(
        val name: String?
)
