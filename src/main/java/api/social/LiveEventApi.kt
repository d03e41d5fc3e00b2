/*
 * Declares Retrofit calls for a live event's messages, either from the templated path with sort
 * and type queries or from a ready-made URL.
 */
package api.social

import com.nordetor.les.data.model.LESInfoResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface LiveEventApi {

    @GET("v2/live-event/{liveEventId}/messages")
    fun getMessages(
        @Path("liveEventId") liveEventId: String,
        @Query("sort") sort: String,
        @Query("type") type: String
    ): Call<LESInfoResponse>

    @GET
    fun getMessagesByPath(@Url path: String): Call<LESInfoResponse>
}
