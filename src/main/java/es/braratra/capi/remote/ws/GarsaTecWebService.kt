/*
 * Searches the latest tagged assets for one project, business unit and domain.
 */
package es.braratra.capi.remote.ws

import es.braratra.capi.remote.dto.capi.CapiTagResponseDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface GarsaTecWebService {

    /**
     * Every part is inserted unescaped. For example, project a, businessUnit b, domain c and tags
     * x,y request a/search/assets/b/site/c/tags/?tags=x,y, and a slash inside a value adds path
     * segments. The return type is nullable, so callers must handle null.
     */
    @GET("{project}/search/assets/{businessUnit}/site/{domain}/tags/")
    suspend fun getLastNews(
            @Path(value = "project", encoded = true) project: String,
            @Path(value = "businessUnit", encoded = true) businessUnit: String,
            @Path(value = "domain", encoded = true) domain: String,
            @Query(value = "tags", encoded = true) tags: String): CapiTagResponseDTO?
}
