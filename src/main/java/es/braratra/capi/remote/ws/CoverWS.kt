/*
 * Loads cover content from caller-built URLs: a tag cover, a page cover and a video carousel, each
 * decoded into its own DTO. The tag cover uses the same CapiTagResponseDTO as
 * GarsaTecWebService.getLastNews.
 */
package es.braratra.capi.remote.ws

import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO
import es.braratra.capi.remote.dto.capi.CarouselVideosDTO
import es.braratra.capi.remote.dto.capi.MainCoverDTO
import retrofit2.http.GET
import retrofit2.http.Url

interface CoverWS {

    @GET
    suspend fun getTagCover(@Url url: String): CapiTagResponseDTO

    @GET
    suspend fun getPageCover(@Url url: String): MainCoverDTO

    @GET
    suspend fun getVideoCaroussel(@Url url: String): CarouselVideosDTO

}
