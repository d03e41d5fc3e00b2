/*
 * Pairs a competition's name with its normalized form; both may be null.
 */
package app.les.model

data class CompetitionBusiness(
    val name: String?,
    val nameNormalized: String?
)
