package es.braratra.data.network.response.classification

import androidx.annotation.Keep

/**
 * The home-games counts of a classification row; each is null when the response omits it.
 */
@Keep
data class Home(
    val drawn: Int?,
    val goalsAgainst: Int?,
    val goalsFor: Int?,
    val lost: Int?,
    val played: Int?,
    val points: Int?,
    val won: Int?
)
