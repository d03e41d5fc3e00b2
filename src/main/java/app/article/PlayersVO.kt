/*
 * Holds one player's match line: cards, goals and whether they were subbed in or out, plus a
 * starter flag.
 */
package app.article

/**
 * Private, so code outside the class cannot set isTitular directly and must use the secondary
 * constructor.
 */
data class PlayersVO private constructor(
    val name : String,
    val numPicas : String?,
    val isTitular : Boolean,
    val yellowCards : Int?,
    val redCards : Boolean?,
    val goals: Int?,
    val changeIn: Boolean,
    val changeOut: Boolean
){
    // Players built through this constructor are always starters
    constructor(
        name: String,
        numPicas: String?,
        yellowCards: Int?,
        redCards: Boolean?,
        goals: Int?,
        changeIn: Boolean,
        changeOut: Boolean
    ) : this(name, numPicas, true, yellowCards, redCards, goals, changeIn, changeOut)
}
