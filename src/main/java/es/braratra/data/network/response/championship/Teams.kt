/*
 * Wraps one nullable href; a separate Teams class exists in the classification package.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Teams(
    val href: String?
)
