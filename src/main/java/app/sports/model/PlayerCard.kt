/*
 * Records a card given to a player: name, a position, player id, whether the card is red, and a
 * type string, with position also passed up to PositionedItem.
 */
package app.sports.model

class PlayerCard(var playerName: String, override val position: Int, val playerId: String, val red: Boolean, val type: String): PositionedItem(position) {

    /**
     * Builds a card with blank strings, position 0 and red false, which prints with the [Y]
     * prefix.
     */
    constructor(): this("",0,"",false,"")

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerCard) return false
        if (playerName != other.playerName) return false
        if (position != other.position) return false
        if (playerId != other.playerId) return false
        if (red != other.red) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = playerName.hashCode()
        result = 31 * result + position
        result = 31 * result + playerId.hashCode()
        result = 31 * result + (if (red) 1 else 0)
        result = 31 * result + type.hashCode()
        return result
    }

    /**
     * Prints a short label such as "[R] Name 45'" for red true and position 45; any card with red
     * false prints "[Y]", whatever type holds.
     */
    override fun toString(): String {
        val type2 = if (red) "[R]" else "[Y]"
        return "$type2 $playerName $position'"
    }
}
