/*
 * Suspend Retrofit calls that each take an endpoint through @Url and add an api_key query
 * parameter. The bodies decode into player, team, tennis, motor, football phase or basketball
 * DTOs. A non-2xx response makes the call throw Retrofit's HttpException instead of returning.
 */
package es.braratra.biwenger.remote.ws

import es.braratra.biwenger.remote.dto.BasketChronicleBwingerDTO
import es.braratra.biwenger.remote.dto.MotorResultsDTO
import es.braratra.biwenger.remote.dto.OnliveInfoFootballDTO
import es.braratra.biwenger.remote.dto.PlayerDashboardDTO
import es.braratra.biwenger.remote.dto.TeamDashboardDTO
import es.braratra.biwenger.remote.dto.TennisBiwingerDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface BiwengerWs {

    @GET
    suspend fun getPlayerDetail(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): PlayerDashboardDTO

    @GET
    suspend fun getTeamDetail(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): TeamDashboardDTO

    @GET
    suspend fun getTennisDetail(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): TennisBiwingerDTO

    /**
     * Unlike the other calls here, apiKey has no default, so every caller of getMotorResults must
     * pass one.
     */
    @GET
    suspend fun getMotorResults(
        @Url url: String,
        @Query("api_key") apiKey: String
    ): MotorResultsDTO

    @GET
    suspend fun getJournalPhaseResults(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): OnliveInfoFootballDTO

    @GET
    suspend fun getBasketResults(
        @Url url: String,
        @Query("api_key") apiKey: String = "YOUR_API_KEY"
    ): BasketChronicleBwingerDTO

}
