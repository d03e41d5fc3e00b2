/*
 * Decodes one leader row from JSON: a literal text, stats for the local and away player, and a
 * percent, all nullable.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LeaderItemResponse(
    @SerializedName("literal") val literal: String? = null,
    @SerializedName("local") val local: PlayerStatsItemResponse? = null,
    @SerializedName("away") val away: PlayerStatsItemResponse? = null,
    @SerializedName("percent") val percent: Double? = null,
)
