/*
 * Nullable player fields: abbreviation, image, name, winner and legWinner flags, and a
 * ScoreTennisBO.
 */
package app.sport.model

data class TennisPlayerBO(
    val abbreviation: String?,
    val image: String?,
    val winner: Boolean?,
    val legWinner: Boolean?,
    val score: ScoreTennisBO?,
    val name: String?
)
