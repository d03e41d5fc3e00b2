/*
 * Declares a Retrofit oEmbed GET whose url query Retrofit does not re-encode, so callers pass it
 * already encoded.
 */
package api.remote

import es.braratra.capi.remote.dto.oembed.SocialOembedDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface OembedApi {

    @GET("oembed?")
    suspend fun fetchOembed(
        @Query(value = "url", encoded = true) url: String
    ): SocialOembedDTO

}
