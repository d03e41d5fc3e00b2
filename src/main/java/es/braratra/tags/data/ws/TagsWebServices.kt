/*
 * Declares a Retrofit GET whose full URL is the domain followed directly by the tag, inserted
 * unencoded, with an untyped response.
 */
package es.braratra.tags.data.ws

import retrofit2.http.GET
import retrofit2.http.Path

interface TagsWebServices {
    @GET("https://{domain}{tag}")
    suspend fun getTags(
        @Path(value = "domain", encoded = true) domain: String,
        @Path(value = "tag", encoded = true) tag: String,
    ): Any
}
