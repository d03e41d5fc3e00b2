package es.braratra.data.network.response.competition

import androidx.annotation.Keep

/**
 * The competition's link to its seasons.
 */
@Keep
data class Links(
    val seasons: Seasons?
)
