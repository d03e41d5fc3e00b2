/*
 * Builds endpoint URLs from config.status, fetches match lists or a competition through MyZoneApi
 * and maps each result with a_2. Match lists are sorted by timestamp before mapping, in opposite
 * directions for past results and upcoming games. Each fetch passes its exceptions to handleError,
 * which turns parse, HTTP and I/O failures into Result.Failure and rethrows anything else.
 */
package match.datasource

import app.model2.MatchInfo
import app.myzone3.MyZoneCompetitionBo
import app.myzone3.MyZoneMatchBo
import app.util2.Result
import com.squareup.moshi.JsonDataException
import com.cyratra.android.utils.a_2
import com.cyratra.android.utils.c
import es.braratra.myzone.data.remote.models.MyZoneMatchesDto
import logging.Logger
import myzone.remote.api.MyZoneApi
import retrofit2.HttpException
import tracing.DebugLogger
import java.io.IOException

class MatchesDataSourceImpl(
    private val apiService: MyZoneApi,
    private val config: MatchInfo,
) : MatchesDataSource {
    
    override suspend fun getLastMatches(teamId: String): Result<Unit, List<MyZoneMatchBo>> {
        // The placeholder is replaced as plain text, so teamId 42 appends
        // team/42/last_results/current to config.status.
        val url = (config.status + "team/{teamId}/last_results/current").replace("{teamId}", teamId)
        DebugLogger.instance.log("URL DE $teamId ${url}")

        return try {
            // Sorting comes before mapping because the comparators read timestamp from
            // MyZoneMatchesDto.
            val ms = apiService.fetchLatestMatches(url)
                .sortedWith(DescendingMatchComparator())
                .map(a_2::R)

            Result.Success(ms)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun getNextMatches(teamId: String): Result<Unit, List<MyZoneMatchBo>> {
        val url = (config.status + "team/{teamId}/next_games/current").replace("{teamId}", teamId)
        return try {
            DebugLogger.instance.log("URL DE $url")
            val ms = apiService.fetchMatches(url)
                .sortedWith(AscendingMatchComparator())
                .map(a_2::R)
            Result.Success(ms)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    override suspend fun getCurrentJournal(sportId: String, teamId:String): Result<Unit, MyZoneCompetitionBo> {
        // teamId fills {competitionId}, so sportId 1 and teamId 9 give
        // 1/9/current/current/matches/ after the base.
        var url = (config.status + "{sportId}/{competitionId}/current/current/matches/").replace("{sportId}", sportId)
        url = url.replace("{competitionId}", teamId)
        return try {
            val competition = apiService.fetchCompetition(url)
            val model = a_2.Q(competition)
            Result.Success(model)
        } catch (e: Throwable) {
            handleError(e)
        }
    }

    /**
     * T is inferred from each caller's return type. Parse and null errors are logged and become
     * Failure, and HTTP and I/O errors become Failure. Any other throwable, including coroutine
     * cancellation, is logged and rethrown.
     */
    private fun <T: Any> handleError(e: Throwable): Result<Unit, T> {
        when (e) {
            is JsonDataException, is KotlinNullPointerException -> {
                Logger.forTag("results").logError("JsonDataException", e)
                return Result.Failure(Unit)
            }
            is HttpException, is IOException -> {
                Logger.forTag("results")

                return Result.Failure(Unit)
            }
            else -> {
                Logger.forTag("results").logError("Exception", e)
                throw e
            }
        }
    }

    /**
     * Passes b's timestamp before a's, the reverse of AscendingMatchComparator.
     */
    private class DescendingMatchComparator: Comparator<MyZoneMatchesDto> {
        override fun compare(a: MyZoneMatchesDto, b: MyZoneMatchesDto): Int = c.i(b.timestamp, a.timestamp)
    }

    private class AscendingMatchComparator: Comparator<MyZoneMatchesDto> {
        override fun compare(a: MyZoneMatchesDto, b: MyZoneMatchesDto): Int = c.i(a.timestamp, b.timestamp)
    }
}
