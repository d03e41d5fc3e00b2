/*
 * Retrofit calls for a football championship calendar: the matches of one matchday within a stage,
 * and the stage itself. Both paths take the championship and stage ids, and both send the key as
 * the api_key query parameter.
 */
package network.api2

import retrofit2.Call
import es.braratra.data.network.response.calendar.CalendarMatchesResponse
import es.braratra.data.network.response.stages.CalendarStageResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

public interface CalendarApi {
    /**
     * matchDay is an Int, written into the path as decimal text, so 3 gives
     * .../matchdays/3/matches.
     */
    @GET("v2/football/championships/{championshipId}/stages/{stageId}/matchdays/{matchDay}/matches")
    public fun getCalendarMatches(
        @Path("championshipId") championshipId: String,
        @Path("stageId") stageId: String,
        @Path("matchDay") matchDay: Int,
        @Query("api_key") apiKey: String
    ) : Call<CalendarMatchesResponse>

    @GET("v2/football/championships/{championshipId}/stages/{stageId}")
    public fun getCalendarStage(
        @Path("championshipId") championshipId: String,
        @Path("stageId") stageId: String,
        @Query("api_key") apiKey: String
    ) : Call<CalendarStageResponse>
}
