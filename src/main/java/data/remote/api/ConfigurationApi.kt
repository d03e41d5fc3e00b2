/*
 * Downloads the configuration DTO from a URL supplied with each call.
 */
package data.remote.api

import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto
import retrofit2.http.GET
import retrofit2.http.Url

interface ConfigurationApi {

    @GET
    suspend fun fetchConfiguration(@Url url:String): MyZoneConfigurationDto

}
