/*
 * Retrofit call that GETs results from a per-call URL, adding day and api_key as query parameters.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.DataResultsDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface DataResultsApi {
    @GET
    suspend fun getDataResults(@Url url: String,
                               @Query("day") day: String,
                               @Query("api_key") apiKey: String): DataResultsDTO
}
