/*
 * Value holder for a team's name, goal text, emblem and url, all nullable.
 */
package app.article

data class TeamVO(
    val name: String?,
    val goals: String?,
    val emblem: String?,
    val url: String?
)
