package es.braratra.biwenger.remote.dto

/**
 * A basketball side of a match chronicle (i_2.H reads it): id, name, abbreviation, crest and the
 * score, whose total may be absent and whose quarters are text.
 */
data class TeamBascketBwingerDTO(
    val id: String = "",
    val name: String = "",
    val shortName: String = "",
    val image: String = "",
    val score: ScoreDTO = ScoreDTO(),
) {
    data class ScoreDTO(
        val points: Int? = null,
        val position: String = "",
        val wins: String = "",
        val losses: String = "",
        val trend: String = "",
    )
}
