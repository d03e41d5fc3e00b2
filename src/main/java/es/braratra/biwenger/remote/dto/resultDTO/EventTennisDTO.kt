/*
 * Describes one tennis match read from JSON through Moshi: both players are required, every other
 * field defaults to null when absent, and the legacy_id key fills legacyID.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventTennisDTO(
    val local: TennisPlayerDTO,
    val visitor: TennisPlayerDTO,
    val id: String? = null,
    @Json(name = "legacy_id")
    val legacyID: String? = null,
    val date: Long? = null,
    val location: LocationDTO? = null,
    val state: String? = null,
    val stage: StageDTO? = null,
    val links: List<LinkDTO>? =  null,
    val tvs: List<TVDTO>? = null
)
