package es.braratra.myzone.data.remote.models

import com.squareup.moshi.Json

/** The current match day of a competition: its carousels of matches (MyZoneApi.fetchCompetition). */
data class MyZoneCompetitionDtoMatch(
    @Json(name = "carruseles")
    val carousels: List<MyZoneCarruselDto>,
    @Json(name = "jornada")
    val matchDay: String,
)

/** One carousel of a competition's match day. */
data class MyZoneCarruselDto(
    @Json(name = "partidos")
    val matches: List<MyZoneMatchCarruselDto>,
)
