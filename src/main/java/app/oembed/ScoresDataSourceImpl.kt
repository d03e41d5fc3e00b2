/*
 * Turns scores-service responses into the app's live-scoreboard and match-news models for
 * football, basketball and tennis. Each public method runs its ScoresApi requests one after
 * another inside call, so one failed request fails the whole result. The football method chains
 * further requests from the links its first response returns. Parse, HTTP and I/O errors become
 * Failure(Unit), and every other throwable propagates, coroutine cancellation included.
 */
package app.oembed

import api.remote.ScoresApi
import app.network.api.StoreService
import app.sports.model.BasketTeamDetailBO
import app.sports.model.ClassificationPoints2
import app.sports.model.ClassificationScoreboardBO
import app.sports.model.ClassificationsScoreboard
import app.sports.model.LiveScoreboardBO
import app.sports.model.LiveScoreboardBasketBO
import app.sports.model.LiveScoreboardTennisBO
import app.sports.model.MatchRefereesBO
import app.sports.model.MatchRelatedNews
import app.sports.model.RelatedNewsType
import app.sports.model.TeamDetailBO
import app.sports.model.TennisPeriodsBO
import app.sports.model.TennisPlayerDetail
import app.util2.Result
import com.cyratra.android.utils.i_2
import com.squareup.moshi.JsonDataException
import es.braratra.capi.remote.dto.capi.scores.PlayerDTO
import es.braratra.capi.remote.dto.capi.scores.TeamDetailDTO
import java.io.IOException
import util.date.zoneName
import logging.Logger
import retrofit2.HttpException

/**
 * Sent with the team, referee and basketball and tennis scoreboard requests; the football
 * scoreboard, classification, championship and news requests go without it.
 */
private const val API_KEY = "YOUR_API_KEY"

/**
 * The live scoreboards and the match news links of the scores service (ScoresApi): football,
 * basketball and tennis. Parse, HTTP and I/O errors give Failure(Unit); anything else is rethrown.
 */
class ScoresDataSourceImpl(private val api: ScoresApi) : StoreService {

    /** A football match (primaryId) of a championship (secondaryId), with its teams, referees and tables. */
    override suspend fun fetchStore(primaryId: String, secondaryId: String) = call {
        // The later requests hang off this response's links, so it must come first.
        val match = api.fetchFootballLiveScoreboard(primaryId)
        val data = match.data
        // The teams-detail link gives both teams; without it each team is read by its id.
        val teams = match.links.teams?.let { api.fetchTeamsDetail(it, API_KEY).data }
            ?: listOf(data.local.id, data.visitor.id).map { api.fetchFootballTeam(it, API_KEY).data }
        // With no referees link the list is empty, not null.
        val referees = match.links.referees?.let { api.fetchMatchReferees(it, API_KEY).data }.orEmpty()
        // Null when there is no classifications link, which later leaves the scoreboard's tables
        // null too.
        val classifications = match.links.classifications?.let { api.fetchClassifications(it).classifications }
        // A missing detail gives an empty name and an empty second text, and a null shootout total
        // becomes -1.
        fun team(side: es.braratra.capi.remote.dto.capi.scores.MatchData.Team, detail: TeamDetailDTO?) = TeamDetailBO(
            side.id, detail?.name ?: "", detail?.let { i_2.m(it) } ?: "", side.goals.total, side.shootout.goals ?: -1)
        fun table(teamId: String) = i_2.f(teamId, classifications.orEmpty()).map {
            val p = it.points
            // Each row's points go in as strings, so a total of 7 becomes "7".
            ClassificationScoreboardBO(it.position, it.teamId,
                ClassificationPoints2("${p.total}", "${p.played}", "${p.won}", "${p.drawn}", "${p.lost}"))
        }
        // Detail 0 goes to the local side and detail 1 to the visitor, so a list of one leaves the
        // visitor's name empty. A matchDay of "12" gives 12, while null or "J12" gives 0. The
        // championship request runs last, so its failure discards everything fetched before it.
        LiveScoreboardBO(
            data.state, data.moment.period, i_2.h(data.date), timeZone(data.date), data.moment.minute,
            team(data.local, teams.getOrNull(0)), team(data.visitor, teams.getOrNull(1)),
            data.tvs.map { it.name }, referees.map { MatchRefereesBO("", it.name, it.role) },
            classifications?.let { ClassificationsScoreboard(table(data.local.id), table(data.visitor.id)) },
            data.matchDay?.toIntOrNull() ?: 0,
            api.fetchChampionship("v2/football/championships/$secondaryId").name
        )
    }

    /** A basketball match with both teams' names and shields. */
    override suspend fun fetchLocations(id: String) = call {
        val data = api.fetchBasketLiveScoreboard(id, "true", API_KEY).data
        // Each side costs one team-details request, made in turn, local first.
        suspend fun team(side: es.braratra.capi.remote.dto.capi.scores.MatchBasketData.Team): BasketTeamDetailBO {
            val detail = api.fetchBasketTeamDetails(side.id, API_KEY).data
            // An empty shield url falls back to the images block's shield.
            return BasketTeamDetailBO(side.id, detail.names?.fullName ?: "", detail.names?.shortName ?: "",
                detail.shield.url.ifEmpty { detail.images.shield.url }, side.score.total)
        }
        LiveScoreboardBasketBO(data.state, data.moment.period, i_2.h(data.date), timeZone(data.date), data.moment.minute,
            team(data.local), team(data.visitor), data.tvs.map { it.name }, "")
    }

    /** A tennis match: each side's players with their sets. */
    override suspend fun fetchSettings(id: String) = call {
        val match = api.fetchTennisLiveScoreboard(id, "true", API_KEY)
        val data = match.data
        // Keeps the match players whose side equals the given string, and every player of a side
        // gets that side's winner flag and periods.
        fun players(side: String, sets: es.braratra.capi.remote.dto.capi.scores.MatchTennisData.Side) =
            match.players.filter { it.side == side }.map { player: PlayerDTO ->
                TennisPlayerDetail(player.id, player.name.displayName, player.profile.images.url, sets.winner,
                    sets.periods.map { TennisPeriodsBO(it.period, it.won, app.sports.model.ScoreTennis(it.score.games)) })
            }
        // The moment's period is passed twice, in the second and seventh places.
        LiveScoreboardTennisBO(data.state, data.time.moment.period, i_2.h(data.date), "", timeZone(data.date),
            data.time.moment.minute, data.time.moment.period, data.rules.maxSets, players("LOCAL", data.local), players("VISITOR", data.visitor),
            data.tvs.map { it.name })
    }

    /** A football match's (storeId) news links in an edition (queryParams). */
    override suspend fun fetchTabs(storeId: String, queryParams: String) = relatedNews(storeId, queryParams, "futbol")

    /** A basketball match's (param) news links in an edition (userChoice). */
    override suspend fun fetchSections(param: String, userChoice: String) = relatedNews(param, userChoice, "baloncesto")

    /** A tennis match's (id) news links in an edition (locale). */
    override suspend fun fetchGrid(locale: String, id: String) = relatedNews(id, locale, "tenis")

    private suspend fun relatedNews(matchId: String, edition: String, sport: String) = call {
        api.fetchMatchRelatedNews(matchId, edition, sport).data.map {
            // The link is path plus liveEndpoint, and an unrecognised state such as "POSTPONED"
            // maps to NONE.
            MatchRelatedNews(it.path + it.liveEndpoint, when (it.state) {
                "PREVIOUS" -> RelatedNewsType.PRE
                "LIVE" -> RelatedNewsType.LIVE
                "FINISHED" -> RelatedNewsType.POST
                else -> RelatedNewsType.NONE
            })
        }
    }

    private fun timeZone(date: Int?) = i_2.h(date).zoneName()

    /**
     * Inline, so the lambda's suspend requests run in the calling coroutine.
     */
    private inline fun <T> call(fetch: () -> T): Result<Unit, T> = try {
        Result.Success(fetch())
    } catch (e: Throwable) {
        // Missing or mistyped JSON fields are logged under the "scores" tag before failing, while
        // HTTP and I/O failures are not logged.
        when (e) {
            is JsonDataException, is KotlinNullPointerException -> {
                Logger.tag("scores").e("JsonDataException", e)
                Result.Failure(Unit)
            }
            is HttpException, is IOException -> Result.Failure(Unit)
            else -> throw e
        }
    }
}
