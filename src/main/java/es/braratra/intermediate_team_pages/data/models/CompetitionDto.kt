package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A match's competition; CompetitionDtoJsonAdapter reads its "nom". */
@JsonClass(generateAdapter = true)
data class CompetitionDto(@Json(name = "nom") val name: String)
