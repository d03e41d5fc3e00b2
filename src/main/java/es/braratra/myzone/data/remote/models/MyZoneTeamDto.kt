package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/** A team of a my-zone match feed (equipo_local / equipo_visitante). */
data class MyZoneTeamDto(
    @Json(name = "id")
    val id: String,
    @Json(name = "nombre")
    val name: String,
    @Json(name = "escudo")
    val image: String,
)
