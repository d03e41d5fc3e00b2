/*
 * Holds one stage's details; every field is nullable, so callers must null-check each value.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Data(
    val _links: Links?,
    val current: Boolean?,
    val currentMatchday: Int?,
    val groups: List<Group>?,
    val id: String?,
    val matchdays: Int?,
    val name: String?,
    val order: Int?,
    val slug: String?
)
