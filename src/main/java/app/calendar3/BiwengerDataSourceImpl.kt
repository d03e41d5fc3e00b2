/*
 * Each fetch method builds a URL by appending the caller's id or path to urlProvider.status, calls
 * LiveInfoApi or MotorApi with it, and maps the response into a domain model. Every call runs
 * inside suspendCatching, which wraps the mapped value in Result.Success. Parse and network
 * failures become Result.Failure holding Unit, since each caller passes {} as the error factory;
 * any other exception is logged and rethrown. The class keeps no mutable state, so calls may come
 * in any order.
 */
package app.calendar3

import com.squareup.moshi.JsonDataException
import com.cyratra.android.utils.a_2
import com.cyratra.android.utils.b_2
import com.cyratra.android.utils.d
import app.analytics.toBasketChronicle
import app.live.remote.LiveInfoApi
import app.live.remote.MotorApi
import app.model2.MatchInfo
import app.sport.model.MotorPilot
import app.sport.model.MotorResults
import app.sport.model.TeamDashboardBo
import app.sport.model.OnLiveInfoTennis
import app.sport.model.MatchPhase
import app.sport.model.Matchup
import app.util2.Result
import basketball.bo.OnLiveInfoBasketBO
import data.service.FootballService
import logging.Logger
import mapper.toPlayerDashboard
import mapper.toTeamDashboard
import app.tennis.mapper.toModel
import es.braratra.bigenwer.model.OnliveInfoFootballBO
import retrofit2.HttpException
import java.io.IOException

internal class BiwengerDataSourceImpl(
    private val service: LiveInfoApi,
    private val urlProvider: MatchInfo,
    private val motorService: MotorApi
) : FootballService {

    override suspend fun fetchOnliveInfo(id: String): Result<Unit, OnliveInfoFootballBO> =
        suspendCatching({})
        {
            val fullUrl = urlProvider.status + id
            // If status ends in "results/" and the id starts with "results/", joining them doubles
            // the segment. For example, ".../results/" plus "results/42" gives
            // ".../results//results/42", which becomes ".../results/42". Every occurrence is
            // collapsed.
            val correctedUrl = if (fullUrl.contains("results//results"))
                fullUrl.replace("results//results", "results") else fullUrl

            d.q(
                service
                    .getFootballOnLiveInfo(correctedUrl, API_KEY)
            )
        }

    override suspend fun fetchTeamInfo(id: String): Result<Unit, TeamDashboardBo> =
        suspendCatching({}) {
            // The base is part of the format string, so it must hold no other '%'.
            val url = (urlProvider.status + "player/%s/").format(id)
            service
                .getPlayerDashboard(url, API_KEY)
                .let(::toPlayerDashboard)
        }

    override suspend fun fetchStandingsMap(url: String): Result<Unit, Map<String, MotorPilot>> {
        return suspendCatching({}) {
            // The url is used exactly as given, with no base prefix and no API key, unlike the
            // other fetches.
            a_2.K(
                motorService
                    .getPilots(url)
            )
        }
    }


    override suspend fun fetchStageInfo(matchId: String): Result<Unit, OnLiveInfoTennis> =
        suspendCatching({}) {
            val fullUrl = urlProvider.status + matchId
            val correctedUrl = if (fullUrl.contains("results//results"))
                fullUrl.replace("results//results", "results") else fullUrl

            b_2.v(
                service
                    .getTennisOnLiveInfo(correctedUrl, API_KEY)
            )
        }

    override suspend fun fetchRoundInfo(url: String): Result<Unit, MotorResults> =
        suspendCatching({}) {
            // "results" is appended with no slash, so url needs a trailing "/" to form its own
            // segment: "round/7/" gives status + "round/7/results".
            val fullUrl = urlProvider.status + url + "results"
            a_2.M(
                motorService
                    .getMotorResults(fullUrl, API_KEY)
            )
        }

    override suspend fun fetchSeasonInfo(id: String): Result<Unit, MatchPhase> =
        suspendCatching({}) {
            // This URL ends in "results/" with a trailing slash, while fetchRoundInfo's has none.
            val fullUrl = urlProvider.status + id + "results/"
            service
                .getTennisBiwinger(fullUrl, API_KEY)
                .toModel()
        }

    override suspend fun fetchTeamDetails(id: String): Result<Unit, TeamDashboardBo> =
        suspendCatching({}) {
            // The same '%' rule as in fetchTeamInfo applies here.
            val url = (urlProvider.status + "team/%s/").format(id)
            service
                .getTeamDashboard(url, API_KEY)
                .let(::toTeamDashboard)
        }

    override suspend fun fetchMatchSummary(id: String): Result<Unit, Matchup> =
        suspendCatching({}) {
            // No "results//results" correction is done here, unlike the other id-based status
            // URLs.
            val fullUrl = urlProvider.status + id
            service
                .getBasketChronicleBwinger(fullUrl, API_KEY)
                .toBasketChronicle()
        }

    override suspend fun fetchCompetitionDetails(matchId: String): Result<Unit, OnLiveInfoBasketBO> =
        suspendCatching({}) {
            val fullUrl = urlProvider.status + matchId
            val correctedUrl = if (fullUrl.contains("results//results"))
                fullUrl.replace("results//results", "results") else fullUrl

            service
                .getBasketOnLiveInfo(correctedUrl, API_KEY)
                .toDomain()
        }

    // Runs the request and mapping; parse and network failures become an error result,
    // anything else is logged and rethrown.
    private inline fun <E, T> suspendCatching(
        error: () -> E,
        tag: String = TAG,
        block: () -> T
    ): Result<E, T> =
        try {
            // Because the function is inline, block is inlined into the calling suspend function,
            // so it can call the suspending API methods.
            Result.Success(block())
        } catch (e: Throwable) {
            // A CancellationException falls through to the else branch and is rethrown, so
            // coroutine cancellation still propagates.
            when (e) {
                is JsonDataException, is KotlinNullPointerException -> {
                    // A KotlinNullPointerException is logged under the same "JsonDataException"
                    // message.
                    Logger.tag(tag).error("JsonDataException", e)
                    // error() is invoked only on a handled failure, never on success.
                    Result.Failure(error())
                }
                is HttpException, is IOException -> {
                    Logger.tag(tag).error("Request failed", e)
                    Result.Failure(error())
                }
                else -> {
                    Logger.tag(tag).error("Exception", e)
                    throw e
                }
            }
        }

    private companion object {
        /**
         * This is the default log tag for suspendCatching when the caller gives none.
         */
        const val TAG = "BiwengerDataSourceImpl"
        const val API_KEY = "YOUR_API_KEY"
    }
}
