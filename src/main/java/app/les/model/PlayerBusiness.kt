/*
 * Immutable player entry used in the LineupBusiness starting and substitutes lists; every field is
 * nullable, and number is kept as a String.
 */
package app.les.model

data class PlayerBusiness(
    val id: Int?,
    val name: String?,
    val fileCard: String?,
    val photo: String?,
    val number: String?,
    val position: String?,
    val index: Int?,
    val goal: Int?,
    val yellowCard: Int?,
    val redCard: Int?,
    val hasChanged: Int?
)
