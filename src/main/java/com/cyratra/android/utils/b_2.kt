package com.cyratra.android.utils

import app.model.SubSectionType
import app.sport.model.OnLiveInfoTennisBO
import app.sport.model.OnLiveTennisLocalOrVisitorTeamBO
import app.sport.model.TennisScore
import app.sport.model.TennisSetScoreBO
import app.util.AppUtils
import es.braratra.biwenger.remote.dto.OnLiveInfoTennisDTO
import app.sports.model.ArticleType
import es.braratra.sdosproject.data.dto.frontpage.DataDTO
import es.braratra.sdosproject.data.dto.frontpage.DataVO

/** The conversions that the news detail's mapper, the cover's navigator and the live-score source call under this name. */
object b_2 {
    /** The article type of a genre: the subtype's (cronica, album…) when it names one, else the genre's; UNKNOWN otherwise. */
    @JvmStatic
    fun o(genreName: String, genreSubtype: String?): ArticleType =
        ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreSubtype }
            ?: ArticleType.values().firstOrNull { it.label.isNotEmpty() && it.label == genreName }
            ?: ArticleType.UNKNOWN

    /** The view a tab's view type names (frontpage, videos, calendar…), in any letter case; null when it names none. */
    @JvmStatic
    fun A(viewType: String?): SubSectionType? =
        SubSectionType.values().firstOrNull { it.name.equals(viewType, ignoreCase = true) }

    /** A front-page scoreboard's match data as the app shows it; null stays null. */
    @JvmStatic
    fun z(data: DataDTO?): DataVO? = data?.let { DataVO(it.status, it.startTime) }

    /**
     * A tennis match's live info: players, the games of each set (a set not played holds nulls),
     * broadcast, references and related news as the football feed maps them.
     */
    @JvmStatic
    fun v(dto: OnLiveInfoTennisDTO): OnLiveInfoTennisBO {
        val player = { p: OnLiveInfoTennisDTO.PlayerDTO ->
            OnLiveTennisLocalOrVisitorTeamBO(p.id, p.name, p.country, p.emblem, p.emblemBig)
        }
        val set = { s: OnLiveInfoTennisDTO.SetDTO? -> TennisSetScoreBO(s?.local, s?.visitor) }
        return OnLiveInfoTennisBO(
            dto.sport?.name, dto.competition?.let { AppUtils.toCompetitionModel(it) }, dto.state, dto.maxParts,
            dto.phase, dto.date, dto.local?.let(player), dto.visitor?.let(player),
            dto.score?.let { TennisScore(set(it.set1), set(it.set2), set(it.set3), set(it.set4), set(it.set5)) },
            dto.tvs?.let { com.google.gson.internal.d.s(it) }, dto.service,
            dto.references?.let { com.google.gson.internal.d.r(it) },
            dto.relatedNews?.map { a_2.N(it) }, dto.news
        )
    }
}
