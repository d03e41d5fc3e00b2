package es.braratra.intermediate_team_pages.data.models

import com.squareup.moshi.JsonClass

/** A match's competition; CompetitionDtoJsonAdapter reads its "nom". */
@JsonClass(generateAdapter = true)
data class CompetitionDto(val name: String)
