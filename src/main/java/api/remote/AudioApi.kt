/*
 * Declares a Retrofit GET that loads audio details from a caller-supplied URL.
 */
package api.remote

import es.braratra.capi.remote.dto.audio.AudioDetailsDTO

import retrofit2.http.GET
import retrofit2.http.Url

interface AudioApi {
    @GET
    suspend fun fetchAudioDetails(
        @Url url: String
    ): AudioDetailsDTO
}
