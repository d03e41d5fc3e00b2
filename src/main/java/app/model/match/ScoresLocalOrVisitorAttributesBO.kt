/*
 * Nullable type, time and timeReal strings plus nullable Int localGoals and visitorGoals, all
 * defaulting to null.
 */
package app.model.match

data class ScoresLocalOrVisitorAttributesBO(
    val type : String? = null,
    val time : String? = null,
    val timeReal : String? = null,
    val localGoals : Int? = null,
    val visitorGoals : Int? = null
)
