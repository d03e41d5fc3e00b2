/*
 * Describes one team in a live match: id, name, emblem and score.
 */
package basketball.bo

data class OnLiveBasketTeamBO(
        val id: String? = null,
        val name: String? = null,
        val emblem: String? = null,
        val score: BasketScoreBO? = null
)
