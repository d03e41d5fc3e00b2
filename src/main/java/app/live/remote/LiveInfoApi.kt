/*
 * Retrofit interface for live-event payloads across several sports and dashboards. Every method
 * sends a GET to the URL passed as @Url, which replaces the base URL when absolute and is resolved
 * against it when relative. Each call adds the key as the api_key query parameter and converts the
 * body into that method's DTO. Because the URL is given per call, the caller chooses the endpoint;
 * the interface only fixes the response type and the key parameter.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.BasketChronicleBwingerDTO
import es.braratra.biwenger.remote.dto.OnLiveInfoTennisDTO
import es.braratra.biwenger.remote.dto.OnliveInfoFootballDTO
import es.braratra.biwenger.remote.dto.PlayerDashboardDTO
import es.braratra.biwenger.remote.dto.TeamDashboardDTO
import es.braratra.biwenger.remote.dto.TennisBiwingerDTO
import es.braratra.biwenger.remote.dto.basketboard.OnLiveInfoBasketDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveInfoApi {
    @GET
    suspend fun getTennisOnLiveInfo(@Url url: String,
                                    @Query("api_key") apiKey: String): OnLiveInfoTennisDTO
    @GET
    suspend fun getFootballOnLiveInfo(@Url url: String,
                                      @Query("api_key") apiKey: String): OnliveInfoFootballDTO
    @GET
    suspend fun getPlayerDashboard(@Url url: String,
                                   @Query("api_key") apiKey: String): PlayerDashboardDTO
    @GET
    suspend fun getTennisBiwinger(@Url url: String,
                                  @Query("api_key") apiKey: String): TennisBiwingerDTO
    @GET
    suspend fun getBasketChronicleBwinger(@Url url: String,
                                          @Query("api_key") apiKey: String): BasketChronicleBwingerDTO
    @GET
    suspend fun getTeamDashboard(@Url url: String,
                                 @Query("api_key") apiKey: String): TeamDashboardDTO
    @GET
    suspend fun getBasketOnLiveInfo(@Url url: String,
                                    @Query("api_key") apiKey: String): OnLiveInfoBasketDTO
}
