package app.model7

/**
 * The team as the calendar, classification and team mappers name it: the same model as Team.
 */
typealias Team2 = Team
