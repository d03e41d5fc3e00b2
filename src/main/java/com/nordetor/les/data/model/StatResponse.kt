package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

@Keep
data class StatResponse(
    @b_2("id") val id: String?,
    @b_2("local") val local: Double?,
    @b_2("away") val away: Double?,
    @b_2("name") val name: String?,
    @b_2("percent") val percent: Double?,
    @b_2("localPerGame") val localPerGame: String?,
    @b_2("awayPerGame") val awayPerGame: String?,
    @b_2("literal") val literal: String?,
)
