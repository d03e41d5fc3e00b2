/*
 * Immutable description of a team: emblem, name, color, abbreviation and public id.
 */
package app.model7

data class Team (
    val emblem: String,
    val name: String,
    val color: String,
    val abbr: String,
    val publicId: String
)
