package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * One past match of a team in a live-text card: its state, teams, competition, result and links.
 */
@Keep
data class ResultGameResponse(
    @b_2("state") val state: Int?,
    @b_2("stateName") val stateName: String?,
    @b_2("timestamp") val timestamp: Int?,
    @b_2("matchIdInt") val matchIdInt: String?,
    @b_2("matchIdProv") val matchIdProv: String?,
    @b_2("competition") val competition: CompetitionResponse?,
    @b_2("localTeam") val localTeam: TeamResumResponse?,
    @b_2("awayTeam") val awayTeam: TeamResumResponse?,
    @b_2("result") val result: ScoreResultResponse?,
    @b_2("resultPenalty") val resultPenalty: ScoreResultResponse?,
    @b_2("liveLink") val liveLink: String?,
    @b_2("liveData") val liveData: String?,
    @b_2("location") val location: LocationResponse? = null,
    @b_2("televisions") val televisions: List<TvResponse>? = null
)

/**
 * The goals of each side, as the feed writes them.
 */
@Keep
data class ScoreResultResponse(
    @b_2("local") val local: String,
    @b_2("away") val away: String
)
