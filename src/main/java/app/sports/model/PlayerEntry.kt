/*
 * Represents a named player whose number also serves as its PositionedItem position, with captain
 * and injured flags shown in toString.
 */
package app.sports.model

class PlayerEntry(
    val playerName: String = "",
    val number: Int = 0,
    val captain: Boolean = false,
    val injured: Boolean = false
): PositionedItem(number){
    /**
     * Overrides the open parent property to read number, which is the same value passed to the
     * PositionedItem constructor.
     */
    override val position: Int
        get() = number

    override fun toString(): String {
        // Captain takes priority over injured, so with both flags true only (p) is shown; with
        // neither flag set, two spaces separate the name and the number.
        val postText = if (captain) "(p)" else if (injured) "(pp)" else ""
        return "$playerName $postText $number'"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlayerEntry) return false

        if (playerName != other.playerName) return false
        if (number != other.number) return false
        if (captain != other.captain) return false
        if (injured != other.injured) return false

        return true
    }

    /**
     * Booleans enter the hash as 1 or 0, in the same order that equals checks them.
     */
    override fun hashCode(): Int {
        var result = playerName.hashCode()
        result = 31 * result + number
        result = 31 * result + (if (captain) 1 else 0)
        result = 31 * result + (if (injured) 1 else 0)
        return result
    }
}
