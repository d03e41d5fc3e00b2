/*
 * Holds a games count that defaults to zero, with data-class equality.
 */
package app.sports.model

data class ScoreTennis(val games: Int = 0) {
    override fun toString(): String {
        return "ScoreTennisBO(games=$games)"
    }
}
