/*
 * Carries only the venue name from a match response, which may be null.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class Venue(
    val name:String?
)
