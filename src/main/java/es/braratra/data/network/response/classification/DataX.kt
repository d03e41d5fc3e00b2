/*
 * Holds one row: nullable Away, Home and Total objects plus team, position and changePosition.
 */
package es.braratra.data.network.response.classification

import androidx.annotation.Keep

@Keep
data class DataX(
    val away: Away?,
    val changePosition: Int?,
    val home: Home?,
    val position: Int?,
    val team: String?,
    val total: Total?
)
