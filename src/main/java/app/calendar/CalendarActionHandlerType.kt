package app.calendar

import app.navigation.NavigationEvent

/** What a calendar page does with its rows' taps (see CalendarFragmentItem.CalendarActionHandler). */
typealias CalendarActionHandler = (NavigationEvent) -> Unit
