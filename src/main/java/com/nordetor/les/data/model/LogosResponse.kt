package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The two teams' emblem addresses over a leaders or stats card.
 */
@Keep
data class LogosResponse(
    @SerializedName("local") val local: String?,
    @SerializedName("away") val away: String?
)
