package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/** A channel that broadcasts a my-zone match (televisiones). */
data class MyZoneTelevisionDto(
    @Json(name = "nombre")
    val name: String,
)
