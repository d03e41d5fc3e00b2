package app.interop

import es.braratra.sdosproject.data.vo.news.TabVO
import es.braratra.sdosproject.data.vo.onlive.OnliveConfigVO
import sport.retransmission.SportRetransmission

/**
 * Maps SportRetransmission to OnliveConfigVO.
 */
object OnliveConfigMapper {
    /**
     * The three team variants build identical configs. Their URL goes through pv.n_2.O with
     * "retransmision" and "marcador", and each TabVO content is assigned to itself.
     */
    @JvmStatic
    fun toOnliveConfig(retransmission: SportRetransmission): OnliveConfigVO = when (retransmission) {
        is SportRetransmission.TeamsRetransmissionAlt -> OnliveConfigVO(
            retransmission.sportName,
            pv.n_2.O(retransmission.urlRetransmission, "retransmision", "marcador"),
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
            pv.n_2.O(retransmission.urlRetransmission, "retransmision", "marcador"),
            retransmission.competitionName,
            retransmission.localEmblem,
            retransmission.visitorEmblem,
            retransmission.localName,
            retransmission.visitorName,
            TabVO().apply { this.content = this.content },
            retransmission.competitionNormalizedName
        )
        is SportRetransmission.SimpleRetransmission -> {
            val url = retransmission.urlRetransmission
            // A URL matching none of the three checks yields an empty URL.
            val mapped = when {
                // A URL accepted by the "marcador" check passes through unchanged.
                pv.r_2.S(url, "marcador", false) -> url
                // "retransmision_1" is tested before "retransmision", which it contains; reversed,
                // the shorter term would catch these URLs first.
                pv.r_2.S(url, "retransmision_1", false) -> pv.n_2.O(url, "retransmision_1", "marcador")
                pv.r_2.S(url, "retransmision", false) -> pv.n_2.O(url, "retransmision", "marcador")
                else -> ""
            }
            // Emblem and team-name fields are empty strings for this variant.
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
            pv.n_2.O(retransmission.urlRetransmission, "retransmision", "marcador"),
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
