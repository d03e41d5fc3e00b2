/*
 * Holds one cycling event decoded from JSON and maps snake_case keys such as legacy_id and
 * race_situation onto Kotlin properties. Every property is nullable, and each has a non-null
 * default that applies when its key is absent from the input.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true pairs this class with EventCyclingDTOJsonAdapter. A key that is present
 * with a JSON null still gives null, because the defaults apply only to keys that are missing.
 */
@JsonClass(generateAdapter = true)
data class EventCyclingDTO(
        @Json(name = "classification") val classification: List<ClassificationDTO>? = emptyList(),
        @Json(name = "date") val date: Long? = 0L,
        @Json(name = "id") val id: String? = "",
        @Json(name = "legacy_id") val legacyId: String? = "",
        @Json(name = "links") val links: List<LinkDTO>? = emptyList(),
        @Json(name = "location") val location: LocationDTO? = LocationDTO(),
        @Json(name = "meters") val meters: MetersDTO? = MetersDTO(),
        @Json(name = "race_situation") val raceSituation: List<RaceSituationDTO>? = emptyList(),
        @Json(name = "route") val route: RouteDTO? = RouteDTO(),
        @Json(name = "stage") val stage: StageDTO? = StageDTO(),
        @Json(name = "state") val state: String? = "",
        @Json(name = "tvs") val tvs: List<TVDTO>? = emptyList()
)
