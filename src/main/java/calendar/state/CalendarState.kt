/*
 * Lists the calendar screen's states: loading, empty, or a list of items to render.
 */
package calendar.state

import app.calendar2.CalendarItem

sealed class CalendarState {
    object Loading : CalendarState()
    object Empty : CalendarState()
    data class RenderCalendar(val calendarList: List<CalendarItem>) : CalendarState()
}
