/*
 * Turns a nullable calendar-matches response into CalendarMatches, putting a fixed default in
 * place of every missing field. The top-level function does the mapping. The class of the same
 * name wraps it as a function object, whose companion instance can be passed wherever a
 * (CalendarMatchesResponse?) -> CalendarMatches is expected.
 */
package app.mapping

import championship.model.CalendarMatches
import championship.model.MatchSummary
import util.date.toCalendar
import util.date.zoneName
import es.braratra.data.network.response.calendar.CalendarMatchesResponse

/**
 * Builds one MatchSummary per data entry, keeping their order, and returns an empty list for a
 * null response or null data. Absent text becomes "", absent goals and minute become 0, absent
 * penalties and group become -1, and a missing dateConfirmed gives hasTime false. For example, a
 * match with no visitor maps to awayTeamId "", awayScore 0 and awayPenalties -1, so a missing
 * penalty score stays distinct from a real zero.
 */
fun CalendarMatchesMapper(calendarMatchesResponse: CalendarMatchesResponse?): CalendarMatches {
    // The timezone label is the device default's short name in effect at the match date, not the
    // match's own zone.
    return CalendarMatches(
            matches = calendarMatchesResponse?.data?.let { matchList ->
                matchList.map { match ->
                    MatchSummary(
                            competition = match.championship ?: "",
                            status = MatchSummary.State.fromValue(match.state ?: ""),
                            period = MatchSummary.Period.fromValue(match.moment?.period ?: ""),
                            date = match.date.toCalendar(),
                            zone = match.date.toCalendar().zoneName(),
                            television = match.tvs?.map { tv -> tv.name ?: "" } ?: listOf(),
                            minute = match.moment?.minute ?: 0,
                            homeTeamId = match.local?.team?.id ?: "",
                            awayTeamId = match.visitor?.team?.id ?: "",
                            homeScore = match.local?.goals?.score ?: 0,
                            awayScore = match.visitor?.goals?.score ?: 0,
                            homePenalties = match.local?.penalties?.score ?: -1,
                            awayPenalties = match.visitor?.penalties?.score ?: -1,
                            group = match.group ?: -1,
                            homeTeamLogo = match.local?.team?.images?.size_large ?: "",
                            awayTeamLogo = match.visitor?.team?.images?.size_large ?: "",
                            homeTeamName = match.local?.team?.name ?: "",
                            awayTeamName = match.visitor?.team?.name ?: "",
                            hasTime = match.dateConfirmed ?: false
                    )
                }
            } ?: emptyList()
    )
}

/**
 * The constructor takes no arguments, so a one-argument call to CalendarMatchesMapper resolves to
 * the top-level function and not to this class.
 */
class CalendarMatchesMapper() : (CalendarMatchesResponse?) -> CalendarMatches {
    companion object {
        /**
         * A single reusable instance, created when the companion object is first accessed.
         */
        val mapper = CalendarMatchesMapper()
    }

    override fun invoke(calendarMatchesModel: CalendarMatchesResponse?): CalendarMatches {
        // This calls the top-level function, so invoke does not recurse into itself.
        return CalendarMatchesMapper(calendarMatchesModel)
    }
}
