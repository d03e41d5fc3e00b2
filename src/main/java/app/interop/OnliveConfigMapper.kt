/*
 * Turns each retransmission variant into an OnliveConfigVO that points at the "marcador" form of
 * its URL. The when has no else branch, so it compiles only while these four subtypes cover every
 * SportRetransmission; a new subtype needs its own branch.
 */
package app.interop

import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import sport.retransmission.SportRetransmission

/**
 * Maps SportRetransmission to OnliveConfigVO.
 */
object OnliveConfigMapper {
    /**
     * The three team variants build identical configs. Their URL has "retransmision" replaced
     * with "marcador", and each TabVO content is assigned to itself.
     */
    @JvmStatic
    fun toOnliveConfig(retransmission: SportRetransmission): OnliveConfigVO = when (retransmission) {
        is SportRetransmission.TeamsRetransmissionAlt -> OnliveConfigVO(
            retransmission.sportName,
            retransmission.urlRetransmission.replace("retransmision", "marcador"),
            retransmission.competitionName,
            retransmission.localEmblem,
            retransmission.visitorEmblem,
            retransmission.localName,
            retransmission.visitorName,
            TabVO().apply { this.content = this.content },
            retransmission.competitionNormalizedName
        )
        is SportRetransmission.TeamsRetransmission -> OnliveConfigVO(
            retransmission.sportName,
            retransmission.urlRetransmission.replace("retransmision", "marcador"),
            retransmission.competitionName,
            retransmission.localEmblem,
            retransmission.visitorEmblem,
            retransmission.localName,
            retransmission.visitorName,
            TabVO().apply { this.content = this.content },
            retransmission.competitionNormalizedName
        )
        is SportRetransmission.SimpleRetransmission -> {
            // Unlike the team variants, the simple variant picks its URL by checking substrings in
            // order, all case-sensitive.
            val url = retransmission.urlRetransmission
            val mapped = when {
                // A URL that already contains "marcador" is kept as is, even if it also contains
                // "retransmision".
                url.contains("marcador", false) -> url
                // Checked before plain "retransmision", which is a prefix of it:
                // "a/retransmision_1/b" becomes "a/marcador/b", whereas the next branch would give
                // "a/marcador_1/b".
                url.contains("retransmision_1", false) -> url.replace("retransmision_1", "marcador")
                // Replaces every occurrence; a URL with none of the three substrings maps to an
                // empty string.
                url.contains("retransmision", false) -> url.replace("retransmision", "marcador")
                else -> ""
            }
            // No emblems or team names are read here; those four fields are passed as empty
            // strings.
            OnliveConfigVO(
                retransmission.sportName,
                mapped,
                retransmission.competitionName,
                "",
                "",
                "",
                "",
                TabVO().apply { this.content = this.content },
                retransmission.competitionNormalizedName
            )
        }
        is SportRetransmission.UnnamedSportTeamsRetransmission -> OnliveConfigVO(
            retransmission.sportName,
            retransmission.urlRetransmission.replace("retransmision", "marcador"),
            retransmission.competitionName,
            retransmission.localEmblem,
            retransmission.visitorEmblem,
            retransmission.localName,
            retransmission.visitorName,
            TabVO().apply { this.content = this.content },
            retransmission.competitionNormalizedName
        )
    }
}
