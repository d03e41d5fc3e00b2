/*
 * A single Retrofit GET that fetches a live tennis summary from a caller-supplied URL and adds the
 * api_key query parameter.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.SummaryTennisOnliveDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface TennisSummaryApi {
    @GET
    suspend fun getSummaryTennisOnlive(@Url url: String,
                                       @Query("api_key") apiKey: String): SummaryTennisOnliveDTO
}
