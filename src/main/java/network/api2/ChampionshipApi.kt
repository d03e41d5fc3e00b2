/*
 * Retrofit call for one football championship by id, with the key sent as the api_key query
 * parameter.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.championship.ChampionshipResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface ChampionshipApi {
    @GET("v2/football/championships/{id}")
    public fun getChampionship(@Path("id") id: String, @Query("api_key") apiKey: String):
            Call<ChampionshipResponse>
}
