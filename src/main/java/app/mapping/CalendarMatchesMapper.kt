package app.mapping

import championship.model.CalendarMatches
import championship.model.MatchSummary
import dateutils.toCalendar
import es.braratra.data.network.response.calendar.CalendarMatchesResponse
import java.util.Locale
import java.util.TimeZone

/**
 * Never returns null: a null response or data gives an empty match list. Missing fields become
 * empty strings or 0, while penalties and group use -1 so "absent" differs from a real zero.
 */
fun CalendarMatchesMapper(calendarMatchesResponse: CalendarMatchesResponse?): CalendarMatches {
    // The timezone label is the device default's short daylight-saving name, not the match's own
    // zone.
    return CalendarMatches(
            matchSummaryList = calendarMatchesResponse?.data?.let { matchList ->
                matchList.map { match ->
                    MatchSummary(
                            championship = match.championship ?: "",
                            state = MatchSummary.State.fromValue(match.state ?: ""),
                            period = MatchSummary.Period.fromValue(match.moment?.period ?: ""),
                            date = match.date.toCalendar(),
                            timezone = TimeZone.getDefault().getDisplayName(true, TimeZone.SHORT, Locale.getDefault()),
                            tvs = match.tvs?.map { tv -> tv.name ?: "" } ?: listOf(),
                            time2 = match.moment?.minute ?: 0,
                            team1Id = match.local?.team?.id ?: "",
                            team2Id = match.visitor?.team?.id ?: "",
                            team1Score = match.local?.goals?.score ?: 0,
                            team2Score = match.visitor?.goals?.score ?: 0,
                            team1Penalty = match.local?.penalties?.score ?: -1,
                            team2Penalty = match.visitor?.penalties?.score ?: -1,
                            group = match.group ?: -1,
                            team1Logo = match.local?.team?.images?.size_large ?: "",
                            team2Logo = match.visitor?.team?.images?.size_large ?: "",
                            team1Name = match.local?.team?.name ?: "",
                            team2Name = match.visitor?.team?.name ?: "",
                            dateConfirmed = match.dateConfirmed ?: false
                    )
                }
            } ?: emptyList()
    )
}

/**
 * Function-typed wrapper so this mapper fits wherever a (CalendarMatchesResponse?) ->
 * CalendarMatches is expected.
 */
class CalendarMatchesMapper() : (CalendarMatchesResponse?) -> CalendarMatches {
    companion object {
        /**
         * Shared instance; the class holds no state.
         */
        val mapper = CalendarMatchesMapper()
    }

    override fun invoke(calendarMatchesModel: CalendarMatchesResponse?): CalendarMatches {
        return CalendarMatchesMapper(calendarMatchesModel)
    }
}
