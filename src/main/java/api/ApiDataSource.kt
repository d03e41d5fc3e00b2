package api

import es.braratra.sdosproject.data.dto.news.NewsDTO
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The media/content API client (https://api.media.example/): a news item's full data by its URL.
 * NetworkComponent creates it through app.sport.model.ServiceProvider (kind 3) on the Retrofit of
 * sport.SearchClientFactory; the front-page use cases and the live related-news card read it.
 */
interface ApiDataSource {

    @GET
    suspend fun getNewsDetail(@Url url: String): NewsDTO

    /** The same request, run by the caller (GetNews runs it at once). */
    @GET
    fun getNewsDetailCall(@Url url: String): Call<NewsDTO>
}
