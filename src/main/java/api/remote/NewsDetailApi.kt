/*
 * Declares Retrofit calls that GET app/assets/ with a uri query that is sent unencoded, and parse
 * a news detail.
 */
package api.remote

import es.braratra.capi.remote.dto.capi.NewsDetailDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface NewsDetailApi {
    @GET("app/assets/")
    suspend fun fetchNewsDetail(@Query(value = "uri", encoded = true) uri: String): NewsDetailDTO

    /**
     * Sends the same request as fetchNewsDetail, so the host it reaches depends on the base URL of
     * the Retrofit instance that created this interface.
     */
    @GET("app/assets/")
    suspend fun fetchNewsDetailFallback(@Query(value = "uri", encoded = true) uri: String): NewsDetailDTO
}
