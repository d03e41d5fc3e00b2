/*
 * Holds one match entry read from a JSON object with Spanish field names, which the @Json
 * annotations map to English properties; every property is non-null and therefore required.
 */
package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyZoneMatchCarruselDto(
    @Json(name = "estado")
    val state: String,
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "equipo_local")
    val localTeam: MyZoneTeamDto,
    @Json(name = "equipo_visitante")
    val visitorTeam: MyZoneTeamDto,
    @Json(name = "resultado")
    val result: MyZoneResultDto,
    @Json(name = "televisiones")
    val televisions: List<MyZoneTelevisionDto>,
)
