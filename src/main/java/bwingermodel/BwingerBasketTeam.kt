package bwingermodel

/** A basketball team of a fantasy-league chronicle with its standing. */
data class BwingerBasketTeam(val id: String, val name: String, val shortName: String, val image: String?, val score: BwingerBasketScore)
