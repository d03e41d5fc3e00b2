/*
 * Holds one team's id, name, logo, result and penalties.
 */
package match.model

data class TeamBo(
    val id: String,
    val name: String,
    val logo: String,
    val result: String,
    val penalties: String
)
