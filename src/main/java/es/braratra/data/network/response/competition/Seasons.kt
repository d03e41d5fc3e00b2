/*
 * Wraps one href value for seasons, which may be null when absent.
 */
package es.braratra.data.network.response.competition

import androidx.annotation.Keep

@Keep
data class Seasons(
    val href: String?
)
