/*
 * A match's player change, placed by its minute. Two substitutions are equal when the player name,
 * minute and both players all match, and the hash mixes the same four fields so equal objects hash
 * alike.
 */
package app.sports.model

class Substitution(
    val playerName : String?,
    val minute: Int,
    val outPlayer: String?,
    val inPlayer: String?
) :PositionedItem (0){
    /**
     * Overrides the 0 passed to PositionedItem, so a change in minute 67 has position 67.
     */
    override val position: Int
        get() = minute

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Substitution) return false

        if (playerName != other.playerName) return false
        if (minute != other.minute) return false
        if (outPlayer != other.outPlayer) return false
        if (inPlayer != other.inPlayer) return false

        return true
    }

    /**
     * equals allows nulls, and a null playerName, outPlayer or inPlayer hashes as 0.
     */
    override fun hashCode(): Int {
        var result = playerName?.hashCode() ?: 0
        result = 31 * result + minute
        result = 31 * result + (outPlayer?.hashCode() ?: 0)
        result = 31 * result + (inPlayer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SubstitutionBO(playerName=$playerName, minute=$minute, outPlayer=$outPlayer, inPlayer=$inPlayer)"
    }
}
