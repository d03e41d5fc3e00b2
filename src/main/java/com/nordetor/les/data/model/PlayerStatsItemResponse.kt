package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Every field defaults to null; value is the only numeric field.
 */
@Keep
data class PlayerStatsItemResponse(
    @b_2("name") val name: String? = null,
    @b_2("position") val position: String? = null,
    @b_2("value") val value: Int? = null,
    @b_2("img") val img: String? = null,
    @b_2("url") val url: String? = null,
)
