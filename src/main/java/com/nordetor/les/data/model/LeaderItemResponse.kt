package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * local and away share one type; percent is nullable and defaults to null.
 */
@Keep
data class LeaderItemResponse(
    @b_2("literal") val literal: String? = null,
    @b_2("local") val local: PlayerStatsItemResponse? = null,
    @b_2("away") val away: PlayerStatsItemResponse? = null,
    @b_2("percent") val percent: Double? = null,
)
