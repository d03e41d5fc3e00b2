package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One message of a live event: its kind (elementType: "text", "twitter", "youtube", ...), its time,
 * its pin order (higher first) and its text; an embedded post names its user, element and code. The
 * other keys belong to the kinds that LesInfoMapper reads them for (video and audio ids, quotes,
 * images, news, leaders, line-ups, stats, scoreboard, results, TikTok, timer and flags, authors).
 */
@Keep
data class LESOutputJsonItemResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("elementType") val elementType: String?,
    @SerializedName("date") val date: String?,
    @SerializedName("pinned") val pinned: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("embed") val embed: String?,
    @SerializedName("userId") val userId: String?,
    @SerializedName("elementId") val elementId: String?,
    @SerializedName("videoId") val videoId: String? = null,
    @SerializedName("audioId") val audioId: String? = null,
    @SerializedName("accountNameId") val accountNameId: String? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("quote") val quote: List<QuoteResponse>? = null,
    @SerializedName("alt") val alt: String? = null,
    @SerializedName("src") val src: String? = null,
    @SerializedName("carousel") val carousel: List<ImageItemResponse>? = null,
    @SerializedName("news") val news: List<NewsResponse>? = null,
    @SerializedName("logos") val logos: LogosResponse? = null,
    @SerializedName("leaders") val leaders: List<LeaderItemResponse>? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("selectedTeam") val selectedTeam: String? = null,
    @SerializedName("localId") val localId: String? = null,
    @SerializedName("awayId") val awayId: String? = null,
    @SerializedName("localTeam") val localTeam: List<GlobalInfoTeamResponse>? = null,
    @SerializedName("awayTeam") val awayTeam: List<GlobalInfoTeamResponse>? = null,
    @SerializedName("stats") val stats: List<StatResponse>? = null,
    @SerializedName("currentTeamScore") val currentTeamScore: String? = null,
    @SerializedName("local") val local: TeamScoreResponse? = null,
    @SerializedName("away") val away: TeamScoreResponse? = null,
    @SerializedName("groups") val groups: List<app.group.GroupResponse>? = null,
    @SerializedName("team") val team: TeamResumResponse? = null,
    @SerializedName("results") val results: List<ResultGameResponse>? = null,
    @SerializedName("localTeamData") val localTeamData: TeamResumResponse? = null,
    @SerializedName("localTeamResults") val localTeamResults: List<ResultGameResponse>? = null,
    @SerializedName("awayTeamData") val awayTeamData: TeamResumResponse? = null,
    @SerializedName("awayTeamResults") val awayTeamResults: List<ResultGameResponse>? = null,
    @SerializedName("tiktokUrl") val tiktokUrl: String? = null,
    @SerializedName("tiktokId") val tiktokId: String? = null,
    @SerializedName("timer") val timer: String? = null,
    @SerializedName("redZone") val redZone: Boolean? = null,
    @SerializedName("hightlight") val hightlight: Boolean? = null,
    @SerializedName("authors") val authors: List<AuthorResponse>? = null,
)
