/*
 * Loads a classification from a link the caller supplies, because @Url replaces the path, and
 * appends api_key as a query.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.classification.ClassificationResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

public interface ClassificationApi {

    @GET
    public fun getClassification(@Url link: String, @Query("api_key") apiKey: String):
        Call<ClassificationResponse>
}
