/*
 * Declares a Retrofit GET that fetches the app configuration as a nullable ConfigDTO.
 */
package es.braratra.splash.remote.ws

import es.braratra.splash.remote.dto.ConfigDTO
import retrofit2.http.GET

interface ConfigWs {
    @GET("apps/movil/config/config-5.2.1.js2")
    suspend fun getConfig(): ConfigDTO?
}
