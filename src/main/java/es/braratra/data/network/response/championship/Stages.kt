/*
 * Wraps one nullable href string; @Keep preserves the class through code shrinking.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Stages(
    val href: String?
)
