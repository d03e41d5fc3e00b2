package es.braratra.data.network.response.classification

import androidx.annotation.Keep

/**
 * The links of one classification group: its championship, stage and teams.
 */
@Keep
data class Links(
    val championship: Championship?,
    val stage: Stage?,
    val teams: Teams?
)
