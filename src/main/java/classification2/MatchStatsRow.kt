/*
 * Row models for a match-statistics list, tagged header 0, item 1 and footer 2; item figures are
 * held as display strings.
 */
package classification2

sealed class MatchStatsRow(val type: Int) {

    object Footer : MatchStatsRow(2)

    data class Item(
        val played: String,
        val won: String,
        val drawn: String,
        val lost: String,
        val goalsFor: String,
        val goalsAgainst: String
    ) : MatchStatsRow(1)

    data class Header(val groupName: String) : MatchStatsRow(0)
}
