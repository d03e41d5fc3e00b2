/*
 * Holds one nullable href string for the matchdays link entry.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Matchdays(
    val href: String?
)
