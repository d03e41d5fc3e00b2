/*
 * Holds a single nullable href string, preserved by @Keep during code shrinking.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class Championship(
    val href: String?
)
