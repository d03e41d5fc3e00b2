/*
 * Pairs a nullable numeric group id with a nullable name.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Group(
    val id: Int?,
    val name: String?
)
