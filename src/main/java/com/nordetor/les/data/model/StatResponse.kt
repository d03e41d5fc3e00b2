/*
 * One stat row: each side's value as a Double, a percent, per-game texts and a literal label.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON reads as null rather than failing the
 * parse.
 */
@Keep
data class StatResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("local") val local: Double?,
    @SerializedName("away") val away: Double?,
    @SerializedName("name") val name: String?,
    @SerializedName("percent") val percent: Double?,
    @SerializedName("localPerGame") val localPerGame: String?,
    @SerializedName("awayPerGame") val awayPerGame: String?,
    @SerializedName("literal") val literal: String?,
)
