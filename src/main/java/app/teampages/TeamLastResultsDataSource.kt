package app.teampages

import app.model2.MatchInfo
import app.util2.Result
import com.squareup.moshi.JsonDataException
import es.braratra.intermediate_team_pages.data.models.MatchDto
import match.api.MatchApi
import match.model.MatchBo
import match.model.TeamBo
import retrofit2.HttpException
import java.io.IOException

/**
 * The team pages' source of a team's last results: team/{ID}/last_results/current under the
 * edition's results address, as the results service serves a team's match lists.
 */
class TeamLastResultsDataSource(private val webServices: MatchApi, private val urlProvider: MatchInfo) {

    /** A failed call or an unreadable answer give a Failure. */
    suspend fun getLastResults(teamId: String): Result<Unit, List<MatchBo>> = try {
        val url = (urlProvider.status + "team/{teamId}/last_results/current").replace("{teamId}", teamId)
        Result.Success(webServices.fetchMatches(url, API_KEY).map(::toMatch))
    } catch (e: Exception) {
        when (e) {
            is HttpException, is IOException, is JsonDataException -> Result.Failure(Unit)
            else -> throw e
        }
    }

    /** A match as the match row shows it: an unknown state is a match not yet played, the timestamp in milliseconds. */
    private fun toMatch(dto: MatchDto) = MatchBo(
        dto.state ?: "0", dto.date * 1000, dto.competition.name,
        TeamBo("", dto.localTeam.name.orEmpty(), dto.localTeam.imageUrl, dto.result.local.orEmpty(), dto.penalties.local.orEmpty()),
        TeamBo("", dto.visitorTeam.name.orEmpty(), dto.visitorTeam.imageUrl, dto.result.visitor.orEmpty(), dto.penalties.visitor.orEmpty()),
        dto.televisions.map { it.name },
    )

    private companion object {
        const val API_KEY = "YOUR_API_KEY"
    }
}
