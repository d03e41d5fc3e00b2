/*
 * Fetches a competition from an endpoint the caller gives. With encoded = true, slashes stay
 * unescaped, so the endpoint can span several path segments.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.competition.CompetitionResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface CompetitionApi {
    @GET("{endPoint}")
    public fun getCompetition(
        @Path(encoded = true, value = "endPoint") endPoint: String,
        @Query("api_key") apiKey: String
    ): Call<CompetitionResponse>
}
