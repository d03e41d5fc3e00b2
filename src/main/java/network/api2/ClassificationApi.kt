package network.api2

import call.ApiCall
import es.braratra.data.network.response.classification.ClassificationResponse
import http.GET
import http.Query
import http.Url

public interface ClassificationApi {

    @GET
    public fun getClassification(@Url link: String, @Query("api_key") apiKey: String):
        ApiCall<ClassificationResponse>
}
