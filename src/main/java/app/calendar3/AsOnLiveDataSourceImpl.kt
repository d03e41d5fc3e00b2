/*
 * Implements CompetitionService by calling two remote APIs with one fixed key and turning their
 * responses into domain models. The five suspend methods share one pattern. Each logs, calls the
 * API and maps the response into Result.Success inside runCatching. Any thrown error is then
 * sorted by type into Result.Failure(Unit) or a rethrow. getNextGPExtraInfo instead returns a Flow
 * and does no error handling of its own. The only state the methods share is the two API clients.
 */
package app.calendar3

import app.analytics.toPlayerMap
import app.live.remote.LiveSquadApi
import app.live.remote.TennisSummaryApi
import app.model.match.SquadGeneralBO
import app.sport.model.EntityPair
import app.sport.model.Holder
import app.sport.model.ResultWrapper
import app.sport.model.SpadesBO
import app.sport.model.SportsApiProvider
import app.util2.Result
import app.util2.toSummaryModel
import app.util2.toTeamSpadesModel
import applog.AppLog
import com.squareup.moshi.JsonDataException
import data.service.CompetitionService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import motor.OnliveInfoMotorBo
import retrofit2.HttpException
import java.io.IOException

/**
 * Passed as the second argument to every API call in this class.
 */
private const val API_KEY = "YOUR_API_KEY"

class AsOnLiveDataSourceImpl(
    private val footballApi: LiveSquadApi,
    private val statsApi: TennisSummaryApi
) : CompetitionService {

    override suspend fun getSquadsFootball(id: String): Result<Unit, SquadGeneralBO> {
        // runCatching catches any Throwable from the log, the network call or the mapping. Because
        // getOrElse is inline, the return inside its lambda exits getSquadsFootball itself with
        // the chosen result.
        return runCatching {
            AppLog.logI(" Obteniendo plantilla Fútbol $id")
            val squad = footballApi.getSquad(id, API_KEY)
            Result.Success(com.cyratra.android.utils.a_2.P(squad))
        }.getOrElse { error ->
            return when (error) {
                is JsonDataException, is KotlinNullPointerException -> {
                    // Malformed or missing JSON fields, and KotlinNullPointerException from the
                    // mapping, give Failure(Unit).
                    Logger.tag("asOnLive").e("JsonDataException", error)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag("asOnLive")
                    // HTTP errors and I/O failures give the same Failure(Unit) as parsing errors,
                    // so callers cannot tell the causes apart.
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag("asOnLive").e("Exception", error)
                    // Any other throwable, including coroutine cancellation, is logged and
                    // rethrown to the caller.
                    throw error
                }
            }
        }
    }

    override fun getNextGPExtraInfo(id: String): Flow<OnliveInfoMotorBo> {
        // The API call runs again on each collection of the flow, which emits exactly one value.
        // Exceptions are not caught here and reach the collector.
        return flow {
            val data = footballApi.getMotorOnLiveInfo(id, API_KEY)
            // Live only when onlive is neither null nor empty.
            val isOnLive = !data.onlive.isNullOrEmpty()
            // Each side flag is true only when that side's reference is present and non-empty. A
            // missing item, references or side counts as false.
            val awayEntity = data.item?.references?.away?.isNotEmpty() ?: false
            val homeEntity = data.item?.references?.home?.isNotEmpty() ?: false
            emit(
                OnliveInfoMotorBo(
                    isOnLive,
                    awayEntity,
                    homeEntity
                )
            )
        }
    }

    override suspend fun getTennisMatchStatics(id: String): Result<Unit, ResultWrapper> {
        return runCatching {
            val summary = statsApi.getSummaryTennisOnlive(id, API_KEY)
            // toSummaryModel runs inside runCatching, so a failure while mapping is sorted the
            // same way as a failure of the network call.
            Result.Success(summary.toSummaryModel())
        }.getOrElse { error ->
            return when (error) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.tag("asOnLive").e("JsonDataException", error)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag("asOnLive")
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag("asOnLive").e("Exception", error)
                    // Unrecognised errors are logged and propagate, as in the other methods.
                    throw error
                }
            }
        }
    }

    override suspend fun getSpades(id: String): Result<Unit, SpadesBO> {
        return runCatching {
            AppLog.logI(" Obteniendo picas Fútbol $id")
            val spades = footballApi.getSpades(id, API_KEY)
            // Both sides are converted with toTeamSpadesModel. An exception in either conversion
            // fails the whole call, so no partial SpadesBO is returned.
            Result.Success(
                SpadesBO(
                    home = spades.home.toTeamSpadesModel(),
                    away = spades.away.toTeamSpadesModel()
                )
            )
        }.getOrElse { error ->
            return when (error) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.tag("asOnLive").e("JsonDataException", error)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag("asOnLive")
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag("asOnLive").e("Exception", error)
                    throw error
                }
            }
        }
    }

    override suspend fun getBasketSpadesResults(id: String): Result<Unit, EntityPair> {
        return runCatching {
            AppLog.logI("Obtenidendo picas Basket $id")
            // The basket data is fetched through footballApi, the same client that serves the
            // football endpoints.
            val chronicleSpades = footballApi.getBasketChronicleSpades(id, API_KEY)
            Result.Success(
                EntityPair(
                    home = com.cyratra.android.utils.c.J(chronicleSpades.home),
                    away = com.cyratra.android.utils.c.J(chronicleSpades.away),
                )
            )
        }.getOrElse { error ->
            return when (error) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.tag("asOnLive").e("JsonDataException", error)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag("asOnLive")
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag("asOnLive").e("Exception", error)
                    throw error
                }
            }
        }
    }

    override suspend fun getBasketPlayersResults(id: String): Result<Unit, Holder> {
        return runCatching {
            AppLog.logI("Obtenidendo plantilla Basket $id")
            val statistics = footballApi.getBasketStatistics(id, API_KEY)
            Result.Success(
                Holder(
                    SportsApiProvider(
                        home = statistics.response.home.toPlayerMap(),
                        away = statistics.response.away.toPlayerMap()
                    )
                )
            )
        }.getOrElse { error ->
            return when (error) {
                is JsonDataException, is KotlinNullPointerException -> {
                    Logger.tag("asOnLive").e("JsonDataException", error)
                    Result.Failure(Unit)
                }
                is HttpException, is IOException -> {
                    Logger.tag("asOnLive")
                    Result.Failure(Unit)
                }
                else -> {
                    Logger.tag("asOnLive").e("Exception", error)
                    // Unrecognised errors are logged and rethrown rather than turned into Failure.
                    throw error
                }
            }
        }
    }
}
