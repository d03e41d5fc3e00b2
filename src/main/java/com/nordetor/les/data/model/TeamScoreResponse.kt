/*
 * One side of a scoreboard: its name, score, penalty count, logo and link.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves it null.
 */
@Keep
data class TeamScoreResponse(
    @SerializedName("name") val name: String?,
    @SerializedName("score") val score: Int?,
    @SerializedName("penalty") val penalty: Int?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("link") val link: String?,
)
