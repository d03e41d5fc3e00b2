package network.api2

import call.ApiCall
import es.braratra.data.network.response.championship.ChampionshipResponse
import http.GET
import http.Path
import http.Query

public interface ChampionshipApi {
    /**
     * id fills the path, and the key goes in the query string.
     */
    @GET("v2/football/championships/{id}")
    public fun getChampionship(@Path("id") id: String, @Query("api_key") apiKey: String):
            ApiCall<ChampionshipResponse>
}
