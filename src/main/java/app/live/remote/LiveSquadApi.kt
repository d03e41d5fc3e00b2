/*
 * Retrofit interface whose methods all GET the path "directo" followed by the caller's url
 * fragment, resolved against the Retrofit base URL, with api_key as a query parameter and the body
 * parsed into each method's DTO.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.SpadesDTO
import es.braratra.biwenger.remote.dto.basket.BasketChronicleOnliveEstadisticsDTO
import es.braratra.biwenger.remote.dto.basket.BasketChronicleSpadesDTO
import es.braratra.biwenger.remote.dto.calendar.motor.OnLiveInfoMotorDTO
import es.braratra.biwenger.remote.dto.squad.SquadGeneralDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LiveSquadApi {
    /**
     * With encoded = true the fragment is inserted without escaping, so slashes make extra path
     * segments: a fragment "/match/1.json" gives the path "directo/match/1.json", while a fragment
     * without a leading slash is joined straight onto "directo".
     */
    @GET("directo{url}")
    suspend fun getSquad(@Path("url", encoded = true) url: String,
                        @Query("api_key") apiKey: String): SquadGeneralDTO
    @GET("directo{url}")
    suspend fun getBasketStatistics(@Path("url", encoded = true) url: String,
                                    @Query("api_key") apiKey: String): BasketChronicleOnliveEstadisticsDTO
    @GET("directo{url}")
    suspend fun getMotorOnLiveInfo(@Path("url", encoded = true) url: String,
                                   @Query("api_key") apiKey: String): OnLiveInfoMotorDTO
    @GET("directo{url}")
    suspend fun getSpades(@Path("url", encoded = true) url: String,
                          @Query("api_key") apiKey: String): SpadesDTO
    @GET("directo{url}")
    suspend fun getBasketChronicleSpades(@Path("url", encoded = true) url: String,
                                         @Query("api_key") apiKey: String): BasketChronicleSpadesDTO
}
