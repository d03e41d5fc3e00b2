package calendar.model

/** A calendar page's match row, as its list updater names it. */
typealias CalendarEntryEntity = LiveState
