/*
 * Fetches one news detail from app/assets/ relative to the base URL, passing the caller's id
 * unescaped as the uri query parameter.
 */
package es.braratra.capi.remote.ws

import es.braratra.capi.remote.dto.capi.NewsDetailDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface NewsDetailWs {

    @GET("app/assets/")
    suspend fun getDetail(@Query(value = "uri", encoded = true)id: String): NewsDetailDTO

}
