package data.remote.api

import es.braratra.myzone.data.remote.models.MyZoneConfigurationDto
import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2

/**
 * Calls share no fixed path; the address for each request comes from the caller.
 */
interface ConfigurationApi {

    @f_2
    suspend fun fetchConfiguration(@y_2 url:String): MyZoneConfigurationDto

}
