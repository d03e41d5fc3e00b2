/*
 * Nullable fields of a basketball event, from both teams through to links and TV listings.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only legacyID has a non-null default, so an absent legacy_id key and an explicit null give
 * different results.
 */
@JsonClass(generateAdapter = true)
data class EventBasketballDTO(
    val local: BasketballTeamDTO? = null,
    val visitor: BasketballTeamDTO? = null,
    val moment: MomentDTO? = null,
    val id: String? = null,
    @Json(name = "legacy_id")
    val legacyID: String? = "",
    val date: Long? = null,
    val location: LocationDTO? = null,
    val state: String? = null,
    val stage: StageDTO? = null,
    val links: List<LinkDTO>? = null,
    val tvs: List<TVDTO>? = null
)
