/*
 * Retrofit call for one football match by id, which sends pagePublic as the public query parameter
 * next to api_key.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.match.MatchResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface MatchApi {
    @GET("v2/football/matches/{id}")
    public fun getMatch(@Path("id") id: String, @Query("public") pagePublic: String, @Query("api_key") apiKey: String):
            Call<MatchResponse>
}
