package es.braratra.intermediate_team_pages.data.models

/**
 * A team's calendar as MatchApi.fetchCalendar answers it; no caller reads its fields yet.
 */
class CalendarDTO
