package es.braratra.biwenger.remote.dto

/** A basketball team of the fantasy league's chronicle answer, with its standing. */
data class TeamBascketBwingerDTO(
    val id: String = "",
    val name: String = "",
    val shortName: String = "",
    val image: String? = null,
    val score: Score = Score()
) {
    data class Score(val points: Int = 0, val position: Int = 0, val wins: Int = 0, val losses: Int = 0, val trend: String? = null)
}
