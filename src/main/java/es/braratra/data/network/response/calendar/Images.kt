/*
 * Holds one nullable string value under the size_large key.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Images(
    val size_large: String?
)
