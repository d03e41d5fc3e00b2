package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * One message of a live event: its kind (elementType: "text", "twitter", "youtube", ...), its time,
 * its pin order (higher first) and its text; an embedded post names its user, element and code. The
 * other keys belong to the kinds that LesInfoMapper reads them for (video and audio ids, quotes,
 * images, news, leaders, line-ups, stats, scoreboard, results, TikTok, timer and flags, authors).
 */
@Keep
data class LESOutputJsonItemResponse(
    @b_2("id") val id: String?,
    @b_2("elementType") val elementType: String?,
    @b_2("date") val date: String?,
    @b_2("pinned") val pinned: Int?,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("embed") val embed: String?,
    @b_2("userId") val userId: String?,
    @b_2("elementId") val elementId: String?,
    @b_2("videoId") val videoId: String? = null,
    @b_2("audioId") val audioId: String? = null,
    @b_2("accountNameId") val accountNameId: String? = null,
    @b_2("placeholder") val placeholder: String? = null,
    @b_2("quote") val quote: List<QuoteResponse>? = null,
    @b_2("alt") val alt: String? = null,
    @b_2("src") val src: String? = null,
    @b_2("carousel") val carousel: List<ImageItemResponse>? = null,
    @b_2("news") val news: List<NewsResponse>? = null,
    @b_2("logos") val logos: LogosResponse? = null,
    @b_2("leaders") val leaders: List<LeaderItemResponse>? = null,
    @b_2("type") val type: String? = null,
    @b_2("selectedTeam") val selectedTeam: String? = null,
    @b_2("localId") val localId: String? = null,
    @b_2("awayId") val awayId: String? = null,
    @b_2("localTeam") val localTeam: List<GlobalInfoTeamResponse>? = null,
    @b_2("awayTeam") val awayTeam: List<GlobalInfoTeamResponse>? = null,
    @b_2("stats") val stats: List<StatResponse>? = null,
    @b_2("currentTeamScore") val currentTeamScore: String? = null,
    @b_2("local") val local: TeamScoreResponse? = null,
    @b_2("away") val away: TeamScoreResponse? = null,
    @b_2("groups") val groups: List<app.group.GroupResponse>? = null,
    @b_2("team") val team: TeamResumResponse? = null,
    @b_2("results") val results: List<ResultGameResponse>? = null,
    @b_2("localTeamData") val localTeamData: TeamResumResponse? = null,
    @b_2("localTeamResults") val localTeamResults: List<ResultGameResponse>? = null,
    @b_2("awayTeamData") val awayTeamData: TeamResumResponse? = null,
    @b_2("awayTeamResults") val awayTeamResults: List<ResultGameResponse>? = null,
    @b_2("tiktokUrl") val tiktokUrl: String? = null,
    @b_2("tiktokId") val tiktokId: String? = null,
    @b_2("timer") val timer: String? = null,
    @b_2("redZone") val redZone: Boolean? = null,
    @b_2("hightlight") val hightlight: Boolean? = null,
    @b_2("authors") val authors: List<AuthorResponse>? = null,
)
