/*
 * Team with a required id, names, emblem and a TeamBasketBwingerScoreBo score; Matchup uses it for
 * both sides.
 */
package app.sport.model

data class TeamBasketBwinger(
    val id: String,
    val name: String,
    val shortName: String,
    val emblem: String,
    val score: TeamBasketBwingerScoreBo,
) {
    override fun toString(): String =
        "TeamBasketBwingerBO(id=$id, name=$name, shortName=$shortName, emblem=$emblem, scrore=$score)"
}
