/*
 * Maps a MyZoneMatchBo to a MatchVo by branching on its state string. Both branches build the same
 * key and copy the timestamp, competition and team fields. A non-null matchDay argument replaces
 * the source's own matchDay.
 */
package app.results

import app.myzone3.MyZoneMatchBo
import java.util.Locale

fun MyZoneMatchBo.toMatchVo(id: String, matchDay: String? = null): MatchResultVo.MatchVo {
    // The match is exact and case-sensitive; any other state, including other casings, produces a
    // FuturedMatchVo.
    return if (state == "Finalizado") {
        val locale = Locale.getDefault()
        MatchResultVo.MatchVo.EndedMatchVo(
            "$id ${localTeam.id} - ${visitorTeam.id}",
            timestamp,
            competition,
            localTeamId = localTeam.id,
            localTeamName = localTeam.name,
            localTeamLogo = localTeam.logo,
            visitorTeamId = visitorTeam.id,
            visitorTeamName = visitorTeam.name,
            visitorTeamLogo = visitorTeam.logo,
            matchDay = matchDay ?: this.matchDay,
            localTeamResult = localTeam.result,
            // Lower-case the whole state, then title-case its first character
            state = state.lowercase(locale).replaceFirstChar {
                // Only "Finalizado" reaches this branch, so "finalizado" is capitalised back to
                // "Finalizado".
                if (it.isLowerCase()) it.titlecase(locale) else it.toString()
            },
            localTeamPenalties = localTeam.penalties,
            visitorTeamPenalties = visitorTeam.penalties,
            visitorTeamResult = visitorTeam.result
        )
    } else {
        // An empty televisions list makes the index throw; the catch turns that into an empty
        // string, and otherwise the first channel is used.
        val tv = try {
            this.televisions[0]
        } catch (e: Exception) {
            ""
        }
        MatchResultVo.MatchVo.FuturedMatchVo(
            "$id ${localTeam.id} - ${visitorTeam.id}",
            timestamp,
            competition,
            localTeamId = localTeam.id,
            localTeamName = localTeam.name,
            localTeamLogo = localTeam.logo,
            visitorTeamId = visitorTeam.id,
            visitorTeamName = visitorTeam.name,
            visitorTeamLogo = visitorTeam.logo,
            matchDay = matchDay ?: this.matchDay,
            television = tv
        )
    }
}
