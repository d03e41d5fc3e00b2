/*
 * Maps a possibly null team response to a Team2 with the large emblem, known name, colour,
 * abbreviation and public id, absent values becoming empty strings.
 */
package app.mapping

import app.model7.Team2
import es.braratra.data.network.response.team.TeamResponse

object TeamMapper : (TeamResponse?) -> Team2 {
    override fun invoke(resp: TeamResponse?): Team2 {
        // A null response gives all five fields empty.
        if (resp == null) return Team2("", "", "", "", "")
        return Team2(
            emblem = resp.data?.images?.size_large ?: "",
            name = resp.data?.name?.known ?: "",
            color = resp.data?.color ?: "",
            abbr = resp.data?.name?.abbr ?: "",
            publicId = resp.data?.publicId ?: ""
        )
    }
}
