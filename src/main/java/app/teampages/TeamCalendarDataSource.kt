package app.teampages

import match.api.MatchApi

/**
 * The team pages' calendar source over the results service's MatchApi.
 */
class TeamCalendarDataSource(private val webServices: MatchApi)
