/*
 * Holds one nullable href string for the matches link entry.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Matches(
    val href: String?
)
