/*
 * Describes one classification entry: its position, elapsed time, team, country, image and diff,
 * with every field nullable.
 */
package app.sport.model

data class ClassificationBO(
    val elapsedMilliseconds: Long?,
    val elapsedSeconds: Long?,
    val abandon: Boolean?,
    val period: String?,
    val team: Team2?,
    val country: String?,
    val image: String?,
    val name: String?,
    val position: Long?,
    val url: String?,
    val diff: Diff?
)
