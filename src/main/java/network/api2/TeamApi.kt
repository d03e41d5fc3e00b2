package network.api2

import call.ApiCall
import es.braratra.data.network.response.team.TeamResponse
import http.GET
import http.Path
import http.Query

public interface TeamApi {
    /**
     * Unlike the match and player calls, no public query parameter is sent.
     */
    @GET("v2/football/teams/{id}")
    public fun getTeam(@Path("id") id: String, @Query("api_key") apiKey: String): ApiCall<TeamResponse>
}
