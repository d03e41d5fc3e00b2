/*
 * Holds a team's name, total score and emblem, all kept as strings. Two holders are equal only
 * when all three strings match exactly.
 */
package app.article

class BasketChronicleTeamVO(
    val name: String,
    val totalScore: String,
    val emblem: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BasketChronicleTeamVO) return false

        if (name != other.name) return false
        if (totalScore != other.totalScore) return false
        if (emblem != other.emblem) return false

        return true
    }

    /**
     * Combines the same three fields that equals checks, in declared order with a factor of 31, so
     * equal holders always hash alike.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + totalScore.hashCode()
        result = 31 * result + emblem.hashCode()
        return result
    }

    override fun toString(): String {
        return "BasketChronicleTeamVO(name=$name, totalScore=$totalScore, emblem=$emblem)"
    }


}
