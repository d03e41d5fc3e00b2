/*
 * Retrofit interface for live-match data whose paths all start with "directo" under the client's
 * base URL. Each suspend call inserts the caller's suffix and decodes the body into a different
 * sport's DTO.
 */
package es.braratra.biwenger.remote.ws

import es.braratra.biwenger.remote.dto.SpadesDTO
import es.braratra.biwenger.remote.dto.basket.BasketChronicleOnliveEstadisticsDTO
import es.braratra.biwenger.remote.dto.basket.BasketChronicleSpadesDTO
import es.braratra.biwenger.remote.dto.calendar.motor.OnLiveInfoMotorDTO
import es.braratra.biwenger.remote.dto.squad.SquadGeneralDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface AsOnLiveWs {

    /**
     * With encoded = true the suffix goes in unescaped, so its slashes stay path separators. For
     * example, url "/x/y.json" requests directo/x/y.json relative to the base URL. The caller
     * supplies any leading slash.
     */
    @GET("directo{url}")
    suspend fun getSquadsFootball(@Path(value = "url", encoded = true) url: String): SquadGeneralDTO

    @GET("directo{url}")
    suspend fun getSpades(@Path(value = "url", encoded = true) url: String): SpadesDTO

    @GET("directo{url}")
    suspend fun getNextGPExtraInfo(@Path(value = "url", encoded = true) url: String): OnLiveInfoMotorDTO

    @GET("directo{url}")
    suspend fun getBasketPlayersResults(@Path(value = "url", encoded = true) url: String): BasketChronicleOnliveEstadisticsDTO

    @GET("directo{url}")
    suspend fun getBasketSpadesResults(@Path(value = "url", encoded = true) url: String): BasketChronicleSpadesDTO

}
