/*
 * Holds one nullable href string for the championship link entry.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Championship(
    val href: String?
)
