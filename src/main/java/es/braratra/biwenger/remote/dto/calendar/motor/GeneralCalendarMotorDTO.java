package es.braratra.biwenger.remote.dto.calendar.motor;

/**
 * A motor championship's calendar as the calendar service sends it (CalendarWs.getMotorCalendar,
 * CalendarApi.getGeneralCalendarMotor). Its readers (app.calendar3.CalendarSource and the calendar
 * item mapping of com.google.gson.internal.d) read its `calendar`, a CalendarMotorDTO, which is not
 * written yet.
 */
public class GeneralCalendarMotorDTO {
}
