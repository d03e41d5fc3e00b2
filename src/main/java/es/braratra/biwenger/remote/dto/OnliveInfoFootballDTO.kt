/*
 * Moshi-mapped model of a football match's live info, which binds Spanish JSON keys to its
 * properties. Nested DTOs hold the sport, match info, teams, competition, and the goal and card
 * summaries. The referee, tvs and card summary fields carry extra annotations next to @Json, so
 * Moshi resolves their adapters by those annotations as well as by type. Every field except
 * localizacion has a default: news defaults to an empty list and the rest to null.
 */
package es.braratra.biwenger.remote.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import es.braratra.biwenger.remote.util.ForceString
import es.braratra.biwenger.remote.util.ForceToSummaryListCardDTO
import es.braratra.biwenger.remote.util.ForceToTvsDTO

@JsonClass(generateAdapter = true)
data class OnliveInfoFootballDTO (
    @Json(name = "deporte") val onliveInfoFootballSportDTO: OnliveInfoFootballSportDTO? = null,
    @Json(name = "info_partido") val infoMatch: InfoMatchDTO? = null,
    @Json(name = "localizacion") val localizacion: OnliveMatchLocalizaconDTO?,
    @Json(name = "arbitro") @ForceString val referee: String? = null,
    @Json(name = "arbitro_var") val vARReferee: String? = null,
    @Json(name = "tvs") @ForceToTvsDTO val tvs: TvsDTO? = null,
    @Json(name = "competicion") val competition: CompetitionDTO? = null,
    @Json(name = "local") val local: OnLiveLocalOrVisitorTeamDTO? = null,
    @Json(name = "visitante") val visitor: OnLiveLocalOrVisitorTeamDTO? = null,
    @Json(name = "resumen_goles") val scoreSummary: List<SummaryScoreDTO>? = null,
    @Json(name = "resumen_tarjetas_rojas") @ForceToSummaryListCardDTO val redCardSummary: List<SummaryCardsDTO>? = null,
    @Json(name = "resumen_tarjetas_amarillas") @ForceToSummaryListCardDTO val yellowCardSummary: List<SummaryCardsDTO>? = null,
    @Json(name = "noticias") val news: List<String>? = emptyList(),
    @Json(name = "referencias") val references: ReferencesDTO? = null,
    @Json(name = "noticias_relacionadas") val newsReferences: List<NewsReferencesDTO>? = null,
)
