package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/** The score of a my-zone match (resultado / resultado_penaltis), one value per side. */
data class MyZoneResultDto(
    @Json(name = "local")
    val local: String,
    @Json(name = "visitante")
    val visitor: String,
)
