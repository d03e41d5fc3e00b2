package es.braratra.biwenger.remote.dto

/** A tennis match's live-info feed, as b_2.v maps it: players, sets, broadcast and links. */
data class OnLiveInfoTennisDTO(
    val sport: OnliveInfoFootballSportDTO? = null,
    val competition: CompetitionDTO? = null,
    val state: Int? = null,
    val maxParts: Int? = null,
    val phase: String? = null,
    val date: String? = null,
    val local: PlayerDTO? = null,
    val visitor: PlayerDTO? = null,
    val score: ScoreDTO? = null,
    val tvs: TvsDTO? = null,
    val service: String? = null,
    val references: ReferencesDTO? = null,
    val relatedNews: List<NewsReferencesDTO>? = null,
    val news: List<String>? = null,
) {
    data class PlayerDTO(
        val id: String? = null,
        val name: String? = null,
        val country: String? = null,
        val emblem: String? = null,
        val emblemBig: String? = null,
    )

    /** The games of each set; a set not played is absent. */
    data class ScoreDTO(val set1: SetDTO? = null, val set2: SetDTO? = null, val set3: SetDTO? = null,
                        val set4: SetDTO? = null, val set5: SetDTO? = null)

    data class SetDTO(val local: Int? = null, val visitor: Int? = null)
}
