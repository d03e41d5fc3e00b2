/*
 * Retrofit call for one football team by id, with the key sent as the api_key query parameter.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.team.TeamResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface TeamApi {
    @GET("v2/football/teams/{id}")
    public fun getTeam(@Path("id") id: String, @Query("api_key") apiKey: String): Call<TeamResponse>
}
