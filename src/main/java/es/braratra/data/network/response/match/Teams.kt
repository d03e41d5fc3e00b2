/*
 * Holds a single nullable href string read from a match response.
 */
package es.braratra.data.network.response.match

import androidx.annotation.Keep

@Keep
data class Teams(
    val href:String?
)
