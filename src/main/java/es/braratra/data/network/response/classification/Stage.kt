/*
 * Wraps one nullable href string; @Keep preserves it through code shrinking.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class Stage(
    val href: String?
)
