/*
 * Holds local and away classification rows in two lists, both empty by default, with value
 * equality: scoreboards with the same rows in the same order compare and hash alike.
 */
package app.sports.model

class ClassificationsScoreboard(
    private val localTeams: List<ClassificationScoreboardBO> = emptyList(),
    private val awayTeams: List<ClassificationScoreboardBO> = emptyList(),
) {

    fun getAwayTeams(): List<ClassificationScoreboardBO> {
        return awayTeams
    }

    fun getLocalTeams(): List<ClassificationScoreboardBO> {
        return localTeams
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ClassificationsScoreboard) return false

        // List equality is ordered, so the same rows in another order make scoreboards unequal.
        if (localTeams != other.localTeams) return false
        if (awayTeams != other.awayTeams) return false

        return true
    }

    override fun hashCode(): Int {
        var result = localTeams.hashCode()
        result = 31 * result + awayTeams.hashCode()
        return result
    }

    override fun toString(): String {
        return "ClassificationsScoreboardBO(localTeams=$localTeams, awayTeams=$awayTeams)"
    }


}
