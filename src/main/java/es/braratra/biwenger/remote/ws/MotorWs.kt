/*
 * Fetches motor-racing pilots and results from caller-given URLs.
 */
package es.braratra.biwenger.remote.ws

import es.braratra.biwenger.remote.dto.MotorResultsDTO
import es.braratra.biwenger.remote.dto.PilotDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MotorWs {

    /**
     * The body is a JSON object: each key becomes a map key and each value is decoded as a
     * PilotDTO. An object with no entries gives an empty map.
     */
    @GET
    suspend fun getMotorPilots(@Url url: String): Map<String, PilotDTO>

    /**
     * Same request shape as BiwengerWs.getMotorResults, but here apiKey may be omitted.
     */
    @GET
    suspend fun getMotorResults(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): MotorResultsDTO

}
