/*
 * Holds one football team from a JSON result: name is required, every other field defaults to null
 * when absent, and the public_id key fills publicID.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FootballTeamDTO(
    val abbreviation: String? = null,
    val image: String? = null,
    val url: String? = null,
    val winner: Boolean? = null,
    val legWinner: Boolean? = null,
    val score: ScoreFootballDTO? = null,
    @Json(name = "public_id")
    val publicID: String? = null,
    val name: String,
    val cards: List<CardDTO>? = null
)
