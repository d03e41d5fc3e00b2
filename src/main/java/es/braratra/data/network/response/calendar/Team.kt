/*
 * Holds a team's id, name and images; each may be null.
 */
package es.braratra.data.network.response.calendar

import androidx.annotation.Keep

@Keep
data class Team(
    val id: String?,
    val images: Images?,
    val name: String?
)
