package network.api2

import call.ApiCall
import es.braratra.data.network.response.competition.CompetitionResponse
import http.GET
import http.Path
import http.Query

public interface CompetitionApi {
    /**
     * With encoded = true, endPoint is inserted as given, so its slashes stay path separators.
     */
    @GET("{endPoint}")
    public fun getCompetition(
        @Path(encoded = true, value = "endPoint") endPoint: String,
        @Query("api_key") apiKey: String
    ): ApiCall<CompetitionResponse>
}
