/*
 * Holds a manually entered match, a sport, two integer fields, two sides with score lists and a
 * time string, with value equality over all eight fields.
 */
package app.sports.model

class CoverManualMatch(val sport: String,
                       val state: Int,
                       val maxGames: Int,
                       val local: String,
                       val localScore: List<String>,
                       val visitor: String,
                       val visitorScore: List<String>,
                       val time: String) {

    /**
     * The no-argument form uses empty strings, empty lists and zeros, while time becomes the
     * string "0".
     */
    constructor() : this("", 0, 0, "", emptyList(), "", emptyList(), "0")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoverManualMatch) return false

        if (sport != other.sport) return false
        if (state != other.state) return false
        if (maxGames != other.maxGames) return false
        if (local != other.local) return false
        // Score lists match only with the same strings in the same order.
        if (localScore != other.localScore) return false
        if (visitor != other.visitor) return false
        if (visitorScore != other.visitorScore) return false
        if (time != other.time) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sport.hashCode()
        // Int fields add directly: with other fields equal, state 1 and maxGames 2 contribute
        // 31*1+2 = 33 and the swap contributes 63, so they hash apart.
        result = 31 * result + state
        result = 31 * result + maxGames
        result = 31 * result + local.hashCode()
        result = 31 * result + localScore.hashCode()
        result = 31 * result + visitor.hashCode()
        result = 31 * result + visitorScore.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }


    override fun toString(): String {
        return "CoverManualMatchBO(sport=$sport, state=$state, maxGames=$maxGames, local=$local, " +
                "localScore=$localScore, visitor=$visitor, visitorScore=$visitorScore, time=$time)"
    }
}
