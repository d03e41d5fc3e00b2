/*
 * Ties an integer group number to a list of ClassificationTeam rows for that group.
 */
package championship.model

data class Classification(
    val group: Int,
    val teams: List<ClassificationTeam>
)
