package app.teampages

import app.live.remote.LiveInfoApi
import app.model2.MatchInfo
import app.sport.model.TeamDashboardBo
import app.util2.Result
import com.google.gson.JsonParseException
import mapper.toTeamDashboard
import retrofit2.HttpException
import java.io.IOException

/**
 * The team pages' source of a team's dashboard (its header, data sheet and squad): the results
 * service's team/{ID}/ under the edition's results address, as the live-info service serves it.
 */
class TeamDashboardDataSource(private val service: LiveInfoApi, private val urlProvider: MatchInfo) {

    /** A failed call, a missing answer or an unreadable one give a Failure. */
    suspend fun getTeamDashboard(teamId: String): Result<Unit, TeamDashboardBo> = try {
        Result.Success(toTeamDashboard(service.getTeamDashboard((urlProvider.status + "team/%s/").format(teamId), API_KEY)))
    } catch (e: Exception) {
        when (e) {
            is HttpException, is IOException, is JsonParseException, is NullPointerException -> Result.Failure(Unit)
            else -> throw e
        }
    }

    private companion object {
        const val API_KEY = "YOUR_API_KEY"
    }
}
