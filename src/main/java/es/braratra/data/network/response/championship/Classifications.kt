/*
 * Holds only a nullable href link to the last classifications.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Classifications(
    val href: String?
)
