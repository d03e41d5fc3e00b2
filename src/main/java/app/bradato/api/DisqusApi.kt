/*
 * Retrofit call to details.json returning a DisqusResponseDTO; the parameter named messages fills
 * thread:ident and the one named page fills api_key.
 */
package app.bradato.api

import es.braratra.capi.remote.dto.bradato.DisqusResponseDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface DisqusApi {
    @GET("details.json")
    suspend fun fetchDetails(
        @Query("forum")
        panel: String,
        @Query("thread:ident")
        messages: String,
        @Query("api_key")
        page: String
    ): DisqusResponseDTO
}
