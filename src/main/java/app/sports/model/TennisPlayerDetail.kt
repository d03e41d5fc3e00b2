/*
 * Describes one tennis player in a match view: id, name, flag reference, an optional winner flag
 * and the list of TennisPeriodsBO entries.
 */
package app.sports.model

class TennisPlayerDetail(
    val id: String,
    val name: String,
    val nationFlag: String,
    val winner: Boolean?,
    val periods: List<TennisPeriodsBO>
) {
    /**
     * winner is nullable, so null equals only null; periods match when both lists have equal
     * elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TennisPlayerDetail) return false
        if (id != other.id) return false
        if (name != other.name) return false
        if (nationFlag != other.nationFlag) return false
        if (winner != other.winner) return false
        if (periods != other.periods) return false
        return true
    }

    /**
     * A null winner adds 0 to the hash, while false adds the Boolean hash, so null and false hash
     * differently, as equals also keeps them apart.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + nationFlag.hashCode()
        result = 31 * result + (winner?.hashCode() ?: 0)
        result = 31 * result + periods.hashCode()
        return result
    }

    override fun toString(): String {
        return "TennisPlayerDetailBO(id=$id, name=$name, nationFlag=$nationFlag, isWinner=$winner, periods=$periods)"
    }
}
