package es.braratra.biwenger.remote.dto.basketboard

import basketball.bo.ArbiterBO
import basketball.bo.InfoMatchBasketBO
import basketball.bo.OnLiveInfoBasketBO
import com.google.gson.internal.d
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.cyratra.android.utils.a_2
import es.braratra.biwenger.remote.dto.CompetitionDTO
import es.braratra.biwenger.remote.dto.NewsReferencesDTO
import es.braratra.biwenger.remote.dto.OnliveInfoFootballSportDTO
import es.braratra.biwenger.remote.dto.OnliveMatchLocalizaconDTO
import es.braratra.biwenger.remote.dto.ReferencesDTO
import es.braratra.biwenger.remote.dto.TvsDTO
import es.braratra.biwenger.remote.util.ForceToReferencesDTO
import es.braratra.biwenger.remote.util.ForceToTvsDTO
import app.util.AppUtils

/**
 * Every property except localization has a default. News defaults to an empty list, so an absent
 * news key yields an empty list, while an explicit JSON null still gives null.
 */
@JsonClass(generateAdapter = true)
data class OnLiveInfoBasketDTO(
    @Json(name = "deporte") val sportInfoDTO: OnliveInfoFootballSportDTO? = null,
    @Json(name = "competicion") val competition: CompetitionDTO? = null,
    @Json(name = "info_partido") val infoMatch: InfoMatchBasketDTO? = null,
    @Json(name = "localizacion") val localization: OnliveMatchLocalizaconDTO?,
    @Json(name = "arbitro") val arbiters: List<ArbiterDTO>? = null,
    @Json(name = "tvs")
    @ForceToTvsDTO
    val tvs: TvsDTO? = null,
    @Json(name = "local") val local: OnLiveBasketTeamDTO? = null,
    @Json(name = "visitante") val visitor: OnLiveBasketTeamDTO? = null,
    @Json(name = "referencias") @ForceToReferencesDTO val references: ReferencesDTO? = null,
    @Json(name = "noticias_relacionadas") val newsReferences: List<NewsReferencesDTO>? = null,
    @Json(name = "noticias") val news: List<String>? = listOf()

) {
    /**
     * Arguments are positional and must follow the domain constructor's order. A missing sport
     * name becomes an empty string, the only fallback here. The city is stringified only when both
     * localization and city are present.
     */
    fun toDomain(): OnLiveInfoBasketBO = OnLiveInfoBasketBO(
        sportInfoDTO?.name ?: "",
        competition?.let { AppUtils.toCompetitionModel(it) },
        infoMatch?.let {
            // Copies id, date, time, state and period. The same match date is passed again as the
            // last argument.
            InfoMatchBasketBO(
                it.id, it.date, it.time, it.state, it.period
            )
        },
        arbiters?.map { dto -> ArbiterBO(dto.name, dto.role) },
        tvs?.let { d.s(it) },
        local?.toDomain(),
        visitor?.toDomain(),
        references?.let { d.r(it) },
        newsReferences?.map { dto -> a_2.N(dto) },
        news,
        localization?.name, localization?.city?.toString(), infoMatch?.date

    )
}
