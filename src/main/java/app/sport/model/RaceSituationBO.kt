/*
 * Pairs a nullable DiffBO with elapsed seconds, leader and pack flags, and people count.
 */
package app.sport.model

data class RaceSituationBO(
    val diff: DiffBO?,
    val elapsedSeconds: Int?,
    val leader: Boolean?,
    val pack: Boolean?,
    val peopleNumber: Int?
)
