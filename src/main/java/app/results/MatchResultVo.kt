/*
 * Defines the sealed set of view objects a results list can hold: one entry for a configured zone
 * item, and matches split into upcoming and finished. Code holding a MatchResultVo can `when` over
 * the subtypes exhaustively.
 */
package app.results

import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo

sealed class MatchResultVo {
    /**
     * Zone entry; image, name and alias may be null, so any consumer must handle their absence.
     */
    data class MyZoneResultsParentVo(
        val key: String,
        val nameId: String,
        val image: String?,
        val name: String?,
        val alias: String?,
        val type: MyZoneConfigurationTypeVo
    ) : MatchResultVo()

    /**
     * Each subclass overrides timestamp and passes it up to this constructor, so code holding only
     * a MatchVo can read or sort by timestamp without checking the subtype.
     */
    sealed class MatchVo(open val timestamp: Long) : MatchResultVo() {
        data class FuturedMatchVo(
            val key: String,
            override val timestamp: Long,
            val competition: String,
            val localTeamId: String,
            val localTeamName: String,
            val localTeamLogo: String,
            val visitorTeamId: String,
            val visitorTeamName: String,
            val visitorTeamLogo: String,
            val matchDay: String,
            val television: String
        ) : MatchVo(timestamp)

        /**
         * Scores are kept as strings, and the penalty fields are null when the source has none.
         */
        data class EndedMatchVo(
            val key: String,
            override val timestamp: Long,
            val competition: String,
            val localTeamId: String,
            val localTeamName: String,
            val localTeamLogo: String,
            val visitorTeamId: String,
            val visitorTeamName: String,
            val visitorTeamLogo: String,
            val matchDay: String,
            val localTeamResult: String,
            val state: String,
            val localTeamPenalties: String?,
            val visitorTeamPenalties: String?,
            val visitorTeamResult: String
        ) : MatchVo(timestamp)
    }
}
