package app.model

import app.les.model.PlayerBusiness

/**
 * The rows of a line-up card's list: a player, the separator between two positions and the coach
 * row (the coach's name and the team's system). type is the row's view type in LineupAdapter: 0 the
 * separator, 1 a player, 2 the coach.
 */
sealed class LineupEntry(val type: Int) {

    /**
     * A served player: starters are listed by position, then by their index within it.
     */
    class PlayerEntry(player: PlayerBusiness) : LineupEntry(1) {
        val name: String = player.name.orEmpty()
        val number: String = player.number.orEmpty()
        val position: String? = player.position
        val goals: Int = player.goal ?: 0
        val yellowCards: Int = player.yellowCard ?: 0
        val redCards: Int = player.redCard ?: 0
        val substitutions: Int = player.hasChanged ?: 0
        val sortKey: Int = player.index ?: 0
        val secondarySortKey: Int = position?.toIntOrNull() ?: 0
    }

    class EmptyEntry : LineupEntry(0)

    class CoachEntry(val name: String, val role: String) : LineupEntry(2)
}
