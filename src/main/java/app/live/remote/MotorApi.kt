/*
 * Retrofit GETs on caller-given URLs: pilots parse into a String-keyed PilotDTO map and send no
 * api_key, while results add api_key.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.MotorResultsDTO
import es.braratra.biwenger.remote.dto.PilotDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MotorApi {
    @GET
    suspend fun getPilots(@Url url: String): Map<String, PilotDTO>
    @GET
    suspend fun getMotorResults(@Url url: String, @Query("api_key") apiKey: String): MotorResultsDTO
}
