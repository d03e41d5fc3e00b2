/*
 * Holds a championship's id, name, slug, order, current flag, active data and links.
 */
package es.braratra.data.network.response.championship

import androidx.annotation.Keep

@Keep
data class Data(
    val _links: Links?,
    val activeData: ActiveData?,
    val current: Boolean?,
    val id: String?,
    val name: String?,
    val order: Int?,
    val slug: String?
)
