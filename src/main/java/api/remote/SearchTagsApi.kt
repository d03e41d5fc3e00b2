/*
 * Declares a Retrofit tag search where project, businessUnit and domain fill the path and tag
 * fills the query, with all four inserted unencoded.
 */
package api.remote

import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchTagsApi {
    /**
     * Because the path values are not encoded, a value containing a slash adds extra path
     * segments.
     */
    @GET("{project}/search/assets/{businessUnit}/site/{domain}/tags/")
    suspend fun searchTags(
        @Path(value = "project", encoded = true) project: String,
        @Path(value = "businessUnit", encoded = true) businessUnit: String,
        @Path(value = "domain", encoded = true) domain: String,
        @Query("tags", encoded = true) tag: String,
    ): CapiTagResponseDTO
}
