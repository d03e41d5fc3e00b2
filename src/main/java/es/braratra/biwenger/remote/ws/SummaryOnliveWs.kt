/*
 * Single suspend call that fetches a tennis match summary from a full URL and decodes it into
 * SummaryTennisOnliveDTO.
 */
package es.braratra.biwenger.remote.ws

import es.braratra.biwenger.remote.dto.SummaryTennisOnliveDTO
import retrofit2.http.GET
import retrofit2.http.Url

interface SummaryOnliveWs {

    @GET
    suspend fun getTennisMatchStatics(@Url url: String): SummaryTennisOnliveDTO

}
