/*
 * Moshi model of a competition; the season has no default, while an absent type becomes an empty
 * string.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompetitionsDTO(
    @Json(name = "competition_season") val competitionSeason: CompetitionsSeasonDTO?,
    val type: String? = "",
    val name: String? = null,
    val slug: String? = null
)
