package mapper

/** The error tracker the calendar's sources log failed requests to, under the name the calendar builds it by. */
typealias CalendarMapper = encoding.EncoderRouter
