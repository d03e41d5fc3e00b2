package es.braratra.data.network.response.player

import androidx.annotation.Keep

/**
 * The player's link to the club he plays for.
 */
@Keep
data class Links(
    @Keep
    val club: ClubX?
)
