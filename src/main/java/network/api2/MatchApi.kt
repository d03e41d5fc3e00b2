package network.api2

import call.ApiCall
import es.braratra.data.network.response.match.MatchResponse
import http.GET
import http.Path
import http.Query

public interface MatchApi {
    /**
     * The public query value is passed as a String, not a boolean.
     */
    @GET("v2/football/matches/{id}")
    public fun getMatch(@Path("id") id: String, @Query("public") pagePublic: String, @Query("api_key") apiKey: String):
            ApiCall<MatchResponse>
}
