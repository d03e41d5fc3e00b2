/*
 * Declares a Retrofit GET that loads stories from a URL supplied per call.
 */
package api.remote

import es.braratra.capi.remote.dto.besocy.StoriesDTO

import retrofit2.http.GET
import retrofit2.http.Url

interface StoriesApi {
    @GET
    suspend fun fetchStories(
        @Url url: String
    ): StoriesDTO
}
