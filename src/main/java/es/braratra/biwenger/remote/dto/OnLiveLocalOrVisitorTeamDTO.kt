package es.braratra.biwenger.remote.dto

/** One side of a football live-info feed, with its goals and penalty goals. */
data class OnLiveLocalOrVisitorTeamDTO(
    val id: String? = null,
    val name: String? = null,
    val emblem: String? = null,
    val score: ScoreDTO? = null,
) {
    data class ScoreDTO(val goals: Int? = null, val penalties: Int? = null)
}
