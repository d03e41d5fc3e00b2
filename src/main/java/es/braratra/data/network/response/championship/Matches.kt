/*
 * Holds only a nullable href link to the matches.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Matches(
    val href: String?
)
