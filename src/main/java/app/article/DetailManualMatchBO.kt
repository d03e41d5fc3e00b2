/*
 * Holds a manually entered match: sport, state, game limit, each side's name, per-period score
 * strings and a time string. Equality runs over all eight fields.
 */
package app.article

class DetailManualMatchBO(
    val sport: String,
    val state: Int,
    val maxGames: Int,
    val local:String,
    val localScore: List<String>,
    val visitor:String,
    val visitorScore: List<String>,
    val time: String,
) {
    /**
     * The no-argument form sets strings empty and numbers to zero, gives each side a fresh empty
     * score list, and sets time to the text "0".
     */
    constructor() : this("", 0, 0,"", ArrayList<String>(), "", ArrayList<String>(), "0")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailManualMatchBO) return false

        if (sport != other.sport) return false
        if (state != other.state) return false
        if (maxGames != other.maxGames) return false
        if (local != other.local) return false
        // List equality compares element by element in order, so ["1","2"] and ["2","1"] differ.
        if (localScore != other.localScore) return false
        if (visitor != other.visitor) return false
        if (visitorScore != other.visitorScore) return false
        if (time != other.time) return false

        return true
    }

    /**
     * Folds the fields in declared order with a factor of 31, using the same fields as equals.
     */
    override fun hashCode(): Int {
        var result = sport.hashCode()
        result = 31 * result + state.hashCode()
        result = 31 * result + maxGames.hashCode()
        result = 31 * result + local.hashCode()
        result = 31 * result + localScore.hashCode()
        result = 31 * result + visitor.hashCode()
        result = 31 * result + visitorScore.hashCode()
        result = 31 * result + time.hashCode()
        return result
    }

    override fun toString(): String {
        return "DetailManualMatchBO(sport=$sport, state=$state, maxGames=$maxGames, local=$local, localScore=$localScore, visitor=$visitor, visitorScore=$visitorScore, time=$time)"
    }


}
