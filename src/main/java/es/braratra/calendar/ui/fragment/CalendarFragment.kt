package es.braratra.calendar.ui.fragment

/** The section pager's calendar tab under the name its callers use: the championship calendar. */
typealias CalendarFragment = es.braratra.newcalendar.ui.CalendarFragment
