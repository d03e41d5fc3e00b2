/*
 * Asks the oembed endpoint for embed data of one post. url is sent unescaped, so callers must
 * pre-encode it.
 */
package es.braratra.capi.remote.ws

import es.braratra.capi.remote.dto.oembed.SocialOembedDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface TwitterWs {

    @GET("oembed")
    suspend fun getTwitterOembed(@Query(value = "url", encoded = true) url: String): SocialOembedDTO

}
