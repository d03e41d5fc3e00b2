/*
 * Holds a single nullable href; it is distinct from the championship package's Teams class.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class Teams(
    val href: String?
)
