/*
 * Player entry: id and playerImage may be null; name, position and dorsal may not.
 */
package app.sport.model

data class TeamPlayerBo(
    val id: String?,
    val name: String,
    val position: String,
    val dorsal: String,
    val playerImage: String?
)
