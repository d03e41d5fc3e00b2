/*
 * One side of a live match, with its score in puntuation; every field defaults to null.
 */
package app.sport.model

data class OnLiveLocalOrVisitorTeamBO(
    val id: String? = null,
    val name: String? = null,
    val emblem: String? = null,
    val puntuation: ScoreBO? = null
)
