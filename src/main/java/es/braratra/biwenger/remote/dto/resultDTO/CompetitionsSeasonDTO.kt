/*
 * Holds a competition season parsed by Moshi; every property is optional and defaults to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionsSeasonDTO(
    val id: String? = null,
    val links: List<LinkDTO>? = null,
    val name: String? = null,
    val slug: String? = null
)
