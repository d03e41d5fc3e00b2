/*
 * Carries one large-size image value for a country, which may be null.
 */
package es.braratra.data.network.response.competition

import androidx.annotation.Keep

@Keep
data class Images(
    val size_large: String?
)
