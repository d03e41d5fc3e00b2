/*
 * Holds one href value in the match package, which may be null.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class Self(
    val href: String?
)
