package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/** The competition of a my-zone match (competicion). */
data class MyZoneCompetitionDto(
    @Json(name = "nombre")
    val name: String,
)
