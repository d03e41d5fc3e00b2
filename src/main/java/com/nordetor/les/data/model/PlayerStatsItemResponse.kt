/*
 * Describes one player's stats entry from JSON, used for the local and away sides of a
 * LeaderItemResponse; every field defaults to null.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PlayerStatsItemResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("value") val value: Int? = null,
    @SerializedName("img") val img: String? = null,
    @SerializedName("url") val url: String? = null,
)
