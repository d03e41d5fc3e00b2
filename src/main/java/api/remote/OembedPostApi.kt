/*
 * Declares Retrofit GETs for oEmbed data on the oembed_post and instagram_oembed paths. Both send
 * url and access_token unencoded, so callers must encode them first.
 */
package api.remote

import es.braratra.capi.remote.dto.oembed.SocialOembedDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface OembedPostApi {

    @GET("oembed_post")
    suspend fun fetchOembedPost(
        @Query(value = "url", encoded = true) url: String,
        @Query(value = "access_token", encoded = true) access_token: String
    ): SocialOembedDTO

    @GET("instagram_oembed")
    suspend fun fetchInstagramOembed(
        @Query(value = "url", encoded = true) url: String,
        @Query(value = "access_token", encoded = true) access_token: String
    ): SocialOembedDTO
}
