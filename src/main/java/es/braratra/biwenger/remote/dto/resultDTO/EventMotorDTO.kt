/*
 * Holds one motor-racing event read from JSON; every field is nullable and defaults to null, so
 * any subset of keys can be decoded.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through EventMotorDTOJsonAdapter, mapping legacyID to the
 * "legacy_id" key.
 */
@JsonClass(generateAdapter = true)
data class EventMotorDTO(
    val type: String? = null,
    val period: String? = null,
    val laps: LapsDTO? = null,
    val racing: RacingDTO? = null,
    val classification: List<ClassificationDTO>? = null,
    val id: String? = null,
    @Json(name = "legacy_id") val legacyID: String? = null,
    val date: Long? = null,
    val location: LocationDTO? = null,
    val state: String? = null,
    val stage: StageDTO? = null,
    val links: List<LinkDTO>? = null,
    val tvs: List<TVDTO>? = null
)
