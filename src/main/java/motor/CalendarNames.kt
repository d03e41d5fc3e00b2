package motor

/** The calendar models stand under their `BO` names; the calendar source and view model name them `Bo`. */
typealias CalendarBo = CalendarBO
typealias CalendarMatchesBo = CalendarMatchesBO
