package network3

import pw.d
import app.model2.ResponseBody2 as c
import retrofit2.http.GET as f_2
import retrofit2.http.Url as y_2

/**
 * Each call takes the address to load as a plain string.
 */
interface RemoteFeedService{
    @f_2
    fun loadItems(@y_2 url:String): d<c?>
}
