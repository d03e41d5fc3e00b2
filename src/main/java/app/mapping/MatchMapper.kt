/*
 * Turns a possibly null match response into a MatchSummary, replacing absent fields with empty
 * strings, zeros or empty lists.
 */
package app.mapping

import es.braratra.data.network.response.match.MatchResponse
import util.date.toCalendar
import util.date.zoneName
import championship.model.MatchSummary
import java.util.Calendar

object MatchMapper : (MatchResponse?) -> MatchSummary {
    override fun invoke(resp: MatchResponse?): MatchSummary {
        // A null response yields a finished match dated at the current moment, with empty
        // competition and zone and no channels.
        if (resp == null) return MatchSummary(
            "",
            MatchSummary.State.FINISHED,
            MatchSummary.Period.FINISHED,
            Calendar.getInstance(),
            "",
            emptyList()
        )
        // Penalties default to -1, not 0, so no shootout differs from a scoreless one. The zone
        // label uses the short name of the device zone in effect at the match date.
        val date = resp.data?.date.toCalendar()
        // Missing state and period are handed to fromValue as empty strings. A null tv entry
        // becomes an empty name instead of being dropped, so the channel list keeps one item per
        // entry.
        return MatchSummary(
            competition = resp.data?.championship ?: "",
            status = MatchSummary.State.fromValue(resp.data?.state ?: ""),
            period = MatchSummary.Period.fromValue(resp.data?.moment?.period ?: ""),
            date = date,
            zone = date.zoneName(),
            television = resp.data?.tvs?.map { it?.name ?: "" } ?: emptyList(),
            minute = resp.data?.moment?.minute ?: 0,
            homeTeamId = resp.data?.local?.team ?: "",
            awayTeamId = resp.data?.visitor?.team ?: "",
            homeScore = resp.data?.local?.goals?.score ?: 0,
            awayScore = resp.data?.visitor?.goals?.score ?: 0,
            homePenalties = resp.data?.local?.penaltiesShootOut?.score ?: -1,
            awayPenalties = resp.data?.visitor?.penaltiesShootOut?.score ?: -1
        )
    }
}
