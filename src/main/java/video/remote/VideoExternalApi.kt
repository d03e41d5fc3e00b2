/*
 * A Retrofit interface whose @Url argument supplies the full request address for a suspending GET.
 */
package video.remote

import es.braratra.videocheker.remote.dto.VideoExternalDTO
import retrofit2.http.GET
import retrofit2.http.Url

interface VideoExternalApi {
    @GET
    suspend fun getVideoExternal(@Url url: String?): VideoExternalDTO?
}
