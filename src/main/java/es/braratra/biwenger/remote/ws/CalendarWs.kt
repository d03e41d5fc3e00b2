/*
 * Loads calendars from caller-supplied URLs: getOnCalendar decodes a regular CalendarDTO and
 * getMotorCalendar decodes the motor-specific GeneralCalendarMotorDTO.
 */
package es.braratra.biwenger.remote.ws

import es.braratra.biwenger.remote.dto.calendar.motor.GeneralCalendarMotorDTO
import es.braratra.biwenger.remote.dto.calendar.regular.CalendarDTO
import retrofit2.http.GET
import retrofit2.http.Url

interface CalendarWs {

    @GET
    suspend fun getOnCalendar(@Url url: String): CalendarDTO

    @GET
    suspend fun getMotorCalendar(@Url url: String): GeneralCalendarMotorDTO

}
