package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * The messages of one page of a live event, as the stream lists them.
 */
@Keep
data class LESInfoData(
    @b_2("json")
    val json: List<LESOutputJsonItemResponse>?
)
