package com.cyratra.android.utils

import app.data.AdsPositionsBo
import app.sport.model.InfoMatchBo
import app.sport.model.MatchState
import app.sport.model.OnLiveLocalOrVisitorTeamBO
import app.sport.model.ScoreBO
import app.sport.model.SummaryCards
import app.sport.model.SummaryScore
import app.util.AppUtils
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import es.braratra.biwenger.remote.dto.OnLiveLocalOrVisitorTeamDTO
import es.braratra.biwenger.remote.dto.OnliveInfoFootballDTO
import es.braratra.biwenger.remote.dto.SummaryCardsDTO
import app.sports.model.TeamBo
import es.braratra.commonremoteconfig.dto.RectAdsDTO
import es.braratra.capi.remote.dto.capi.TeamDTO

/** The served news models' conversions that the content mapper and the live-score source call under this name. */
object d {
    /** A match extension's team (AppUtils2.toTeamBo). */
    @JvmStatic
    fun s(dto: TeamDTO): TeamBo = TeamBo(dto.id ?: "", dto.name ?: "", dto.shortName ?: "", dto.image)

    /** An ad-positions block of the ads config as a menu tab carries it (NavigationRepositoryImpl). */
    @JvmStatic
    fun r(dto: RectAdsDTO): AdsPositionsBo = AdsPositionsBo(dto.block, dto.firstRectAd, dto.intervalRectAd, dto.maxRectAd)

    /** The same, none when the config holds no block. */
    @JvmStatic
    @JvmName("rOrNull")
    fun r(dto: RectAdsDTO?): AdsPositionsBo? = dto?.let { r(it) }

    /**
     * A football match's live info (AppUtils2.toOnliveInfoFootballBO): the feed's numeric state
     * ("1".."9") becomes the match period, any other STATE_UNKNOWN; a missing match part stays
     * null; missing related news are an empty list; the stadium and city come from the location
     * (a missing city is the text "null").
     */
    @JvmStatic
    fun q(dto: OnliveInfoFootballDTO): OnliveInfoFootballBO {
        val info = dto.infoMatch
        val infoMatch = info?.let {
            InfoMatchBo().apply {
                journey = it.journey
                minute = it.minute
                state = when (it.state) {
                    "1" -> MatchState.STATE_FIRST_PART
                    "2" -> MatchState.STATE_REST
                    "3" -> MatchState.STATE_SECOND_PART
                    "4" -> MatchState.STATE_FIRST_PART_EXTENSION
                    "5" -> MatchState.STATE_SECOND_PART_EXTENSION
                    "6" -> MatchState.STATE_PENALTIES
                    "7" -> MatchState.STATE_MATCH_NEW_FINISHED
                    "8" -> MatchState.STATE_SUSPENDED
                    "9" -> MatchState.STATE_DELAYED
                    else -> MatchState.STATE_UNKNOWN
                }
            }
        }
        val team = { t: OnLiveLocalOrVisitorTeamDTO ->
            OnLiveLocalOrVisitorTeamBO(t.id, t.name, t.emblem, t.score?.let { ScoreBO(it.goals, it.penalties) })
        }
        val card = { c: SummaryCardsDTO -> SummaryCards(c.minute, c.player, c.team, c.type) }
        return OnliveInfoFootballBO(
            dto.onliveInfoFootballSportDTO?.name, infoMatch, info?.date, info?.time,
            dto.tvs?.let { com.google.gson.internal.d.s(it) },
            dto.competition?.let { AppUtils.toCompetitionModel(it) },
            dto.local?.let(team), dto.visitor?.let(team),
            dto.scoreSummary?.map { SummaryScore(it.minute, it.player, it.team) },
            dto.yellowCardSummary?.map(card), dto.redCardSummary?.map(card), dto.news,
            dto.references?.let { com.google.gson.internal.d.r(it) },
            dto.newsReferences?.map { a_2.N(it) } ?: emptyList(),
            dto.localizacion?.name, (dto.localizacion?.city).toString()
        )
    }

    @JvmStatic
    fun joinAdUnitId(baseAdUnitId: String, adUnitIdSection: String): String {
        val baseAdUnitIdStartsWithSlash = baseAdUnitId.startsWith("/")
        val endsWithSlash = adUnitIdSection.endsWith("/")

        // Exactly one slash at the join is plain concatenation: "/123" + "abc" gives
        // "/123abc", and "123" + "abc/" gives "123abc/".
        return if ((baseAdUnitIdStartsWithSlash && !endsWithSlash) || (!baseAdUnitIdStartsWithSlash && endsWithSlash)) {
            baseAdUnitId + adUnitIdSection
        } else if (!baseAdUnitIdStartsWithSlash && !endsWithSlash) {
            "$baseAdUnitId/$adUnitIdSection"
        } else {
            ""
        }
    }

    /** Logs a warning under [tag] (the app's own tag when empty). */
    @JvmStatic
    fun f(tag: String, message: String) {
        android.util.Log.w(tag.ifEmpty { "Utils" }, message)
    }

    /** Logs an error under [tag] (the app's own tag when empty). */
    @JvmStatic
    fun g(tag: String, message: String) {
        android.util.Log.e(tag.ifEmpty { "Utils" }, message)
    }
}
