/*
 * Requests embed data for social posts, with one endpoint for Facebook and one for Instagram, both
 * decoded into SocialOembedDTO.
 */
package es.braratra.capi.remote.ws

import es.braratra.capi.remote.dto.oembed.SocialOembedDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface OembedWs {

    /**
     * Both parameters are sent without escaping. A post URL containing & or # must be
     * percent-encoded by the caller, or it breaks the query string.
     */
    @GET("oembed_post")
    suspend fun getFacebookOembed(
            @Query(value = "url", encoded = true) url: String,
            @Query(value = "access_token", encoded = true) accessToken: String): SocialOembedDTO

    @GET("instagram_oembed")
    suspend fun getInstagramOembed(
            @Query(value = "url", encoded = true) url: String,
            @Query(value = "access_token", encoded = true) accessToken: String): SocialOembedDTO

}
