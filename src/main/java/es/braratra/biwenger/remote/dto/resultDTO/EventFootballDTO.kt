/*
 * Holds one football match decoded from JSON. Both local and visitor lack defaults, so they must
 * be supplied. Every other property defaults to null, and legacy_id maps to legacyID.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventFootballDTO(
        val local: FootballTeamDTO,
        val visitor: FootballTeamDTO,
        val moment: MomentDTO? = null,
        val id: String? = null,
        @Json(name = "legacy_id") val legacyID: String? = null,
        val date: Long? = null,
        val location: LocationDTO? = null,
        val state: String? = null,
        val stage: StageDTO? = null,
        val links: List<LinkDTO>? = null,
        val tvs: List<TVDTO>? = null

)
