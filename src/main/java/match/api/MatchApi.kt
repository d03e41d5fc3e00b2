/*
 * Retrofit interface with three GET calls. The caller passes the full address through @Url, and
 * each call adds the key as the api_key query parameter.
 */
package match.api

import es.braratra.intermediate_team_pages.data.models.CalendarDTO
import es.braratra.intermediate_team_pages.data.models.MatchDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface MatchApi {

    @GET
    suspend fun fetchMatches(
        @Url url: String,
        @Query("api_key") apiKey: String,
    ): List<MatchDto>

    /**
     * Unlike the other two calls, this one decodes a single CalendarDTO rather than a list.
     */
    @GET
    suspend fun fetchCalendar(
        @Url url: String,
        @Query("api_key") apiKey: String,
    ): CalendarDTO

    @GET
    suspend fun fetchLiveMatches(
        @Url url: String,
        @Query("api_key") apiKey: String,
    ): List<MatchDto>
}
