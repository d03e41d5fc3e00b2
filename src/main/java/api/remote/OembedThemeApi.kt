/*
 * Declares a Retrofit GET on oembed that adds a theme query beside the url, and Retrofit encodes
 * neither value.
 */
package api.remote

import es.braratra.capi.remote.dto.oembed.SocialOembedDTO

import retrofit2.http.GET
import retrofit2.http.Query

interface OembedThemeApi {
    @GET("oembed")
    suspend fun fetchOembedWithTheme(
        @Query(value = "url", encoded = true) url: String,
        @Query(value = "theme", encoded = true) theme: String
    ): SocialOembedDTO

}
