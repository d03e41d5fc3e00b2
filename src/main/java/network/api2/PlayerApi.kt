/*
 * Retrofit call for one football player by id, sending pagePublic as the public query parameter
 * and the key as api_key.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.player.PlayerResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface PlayerApi {
    @GET("v2/football/players/{id}")
    public fun getPlayer(@Path("id") id: String, @Query("public") pagePublic: String, @Query("api_key") apiKey: String):
            Call<PlayerResponse>
}
