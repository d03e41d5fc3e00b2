package api

import es.braratra.sdosproject.data.dto.news.NewsDTO
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The sports-news back end's feeds (front pages, sections, results, live match information), as
 * SportsApiProvider creates it through Retrofit. It declares the requests of the use cases in the
 * build: a section's or tab's news feed (GetNews, GetGalleries, GetFrontPage's video carousels).
 */
interface WebServices {
    @GET
    suspend fun getNews(@Url url: String): NewsDTO
}
