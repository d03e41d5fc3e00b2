package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One past match of a team in a live-text card: its state, teams, competition, result and links.
 */
@Keep
data class ResultGameResponse(
    @SerializedName("state") val state: Int?,
    @SerializedName("stateName") val stateName: String?,
    @SerializedName("timestamp") val timestamp: Int?,
    @SerializedName("matchIdInt") val matchIdInt: String?,
    @SerializedName("matchIdProv") val matchIdProv: String?,
    @SerializedName("competition") val competition: CompetitionResponse?,
    @SerializedName("localTeam") val localTeam: TeamResumResponse?,
    @SerializedName("awayTeam") val awayTeam: TeamResumResponse?,
    @SerializedName("result") val result: ScoreResultResponse?,
    @SerializedName("resultPenalty") val resultPenalty: ScoreResultResponse?,
    @SerializedName("liveLink") val liveLink: String?,
    @SerializedName("liveData") val liveData: String?,
    @SerializedName("location") val location: LocationResponse? = null,
    @SerializedName("televisions") val televisions: List<TvResponse>? = null
)

/**
 * The goals of each side, as the feed writes them.
 */
@Keep
data class ScoreResultResponse(
    @SerializedName("local") val local: String,
    @SerializedName("away") val away: String
)
