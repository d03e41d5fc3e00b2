/*
 * Holds a single nullable href string, kept intact by the @Keep annotation.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class TeamRankings(
    val href: String?
)
