/*
 * Holds one tennis set's local and visitor scores as nullable Ints, so either side may be absent.
 */
package app.sport.model

data class TennisSetScoreBO(
    val local: Int?,
    val visitor: Int?
)
