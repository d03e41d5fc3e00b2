/*
 * Retrofit interface that fetches calendars from caller-supplied URLs with the api_key query
 * parameter, parsing into either a regular or a motor calendar DTO.
 */
package app.live.remote

import es.braratra.biwenger.remote.dto.calendar.motor.GeneralCalendarMotorDTO
import es.braratra.biwenger.remote.dto.calendar.regular.CalendarDTO
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface CalendarApi {
    @GET
    suspend fun getCalendar(@Url url: String, @Query("api_key") apiKey: String): CalendarDTO
    @GET
    suspend fun getGeneralCalendarMotor(@Url url: String, @Query("api_key") apiKey: String): GeneralCalendarMotorDTO
}
