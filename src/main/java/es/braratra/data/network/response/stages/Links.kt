/*
 * Collects four nullable link objects, each wrapping a single href string.
 */
package es.braratra.data.network.response.stages

import androidx.annotation.Keep

@Keep
data class Links(
    val championship: Championship?,
    val lastClassifications: LastClassifications?,
    val matchdays: Matchdays?,
    val matches: Matches?
)
