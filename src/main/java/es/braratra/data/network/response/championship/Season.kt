/*
 * Holds a single nullable href; equality and copy come from the data class.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Season(
    val href: String?
)
