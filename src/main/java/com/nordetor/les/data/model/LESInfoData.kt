package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The messages of one page of a live event, as the stream lists them.
 */
@Keep
data class LESInfoData(
    @SerializedName("json")
    val json: List<LESOutputJsonItemResponse>?
)
