/*
 * Declares two Retrofit calls to the same relative oembed path, passing the post URL as a query.
 * The Retrofit instance's base URL decides which service answers, and the answer is parsed as
 * Twitter or TikTok data.
 */
package api.social

import com.nordetor.les.data.model.TikTokOembedResponse
import com.nordetor.les.data.model.TwitterOembedResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface OembedApi {

    @GET("oembed")
    fun getTwitterOembed(
        @Query("url") url: String
    ): Call<TwitterOembedResponse>

    @GET("oembed")
    fun getTikTokOembed(
        @Query("url") url: String
    ): Call<TikTokOembedResponse>

}
