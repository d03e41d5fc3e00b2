package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * The two teams' emblem addresses over a leaders or stats card.
 */
@Keep
data class LogosResponse(
    @b_2("local") val local: String?,
    @b_2("away") val away: String?
)
