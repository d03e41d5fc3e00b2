/*
 * Holds one match with its competition and a second MyZoneResultDto under resultado_penaltis,
 * mapped from Spanish JSON names by @Json; of all its properties, only visitorTeam is declared
 * nullable.
 */
package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MyZoneMatchesDto(
    @Json(name = "estado")
    val state: String,
    @Json(name = "timestamp")
    val timestamp: Long,
    @Json(name = "competicion")
    val competition: MyZoneCompetitionDto,
    @Json(name = "equipo_local")
    val localTeam: MyZoneTeamDto,
    @Json(name = "equipo_visitante")
    val visitorTeam: MyZoneTeamDto?,
    @Json(name = "resultado")
    val result: MyZoneResultDto,
    @Json(name = "resultado_penaltis")
    val penalties: MyZoneResultDto,
    @Json(name = "televisiones")
    val televisions: List<MyZoneTelevisionDto>,
)
