/*
 * Retrofit GET whose full request URL is supplied by the caller.
 */
package network3

import retrofit2.Call
import app.model2.ResponseBody2 as c
import retrofit2.http.GET
import retrofit2.http.Url

interface RemoteFeedService{
    @GET
    fun loadItems(@Url url:String): Call<c?>
}
