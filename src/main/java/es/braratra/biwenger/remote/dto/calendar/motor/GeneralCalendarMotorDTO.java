package es.braratra.biwenger.remote.dto.calendar.motor;

/**
 * A motor championship's calendar as the calendar service sends it (CalendarWs.getMotorCalendar,
 * CalendarApi.getGeneralCalendarMotor): its readers (app.calendar3.CalendarSource and the calendar
 * item mapping of com.google.gson.internal.d) read its `calendar`.
 */
public class GeneralCalendarMotorDTO {

    private CalendarMotorDTO calendar;

    public final CalendarMotorDTO getCalendar() {
        return calendar;
    }
}
