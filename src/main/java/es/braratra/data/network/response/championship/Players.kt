/*
 * Wraps one nullable href string, so a missing value arrives as null.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Players(
    val href: String?
)
