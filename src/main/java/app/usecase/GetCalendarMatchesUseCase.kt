package app.usecase

/** A calendar page's matches use case, under the name the page builds it by. */
typealias GetCalendarMatchesUseCase = CalendarMatchesUseCase
