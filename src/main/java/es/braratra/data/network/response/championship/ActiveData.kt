/*
 * Holds the active matchday number and stage name; both may be null.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class ActiveData(
    val matchday: Int?,
    val stage: String?
)
