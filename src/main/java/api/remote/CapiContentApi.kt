/*
 * Declares Retrofit GETs that each take a full or relative address through @Url and parse the
 * response as tags, carousel videos or a main cover.
 */
package api.remote

import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO
import es.braratra.capi.remote.dto.capi.CarouselVideosDTO
import es.braratra.capi.remote.dto.capi.MainCoverDTO

import retrofit2.http.GET
import retrofit2.http.Url

interface CapiContentApi {
    @GET
    suspend fun fetchTags(
        @Url uri: String
    ): CapiTagResponseDTO

    @GET
    suspend fun fetchCarouselVideos(
        @Url uri: String
    ): CarouselVideosDTO

    @GET
    suspend fun fetchMainCover(
        @Url uri: String
    ): MainCoverDTO
}
