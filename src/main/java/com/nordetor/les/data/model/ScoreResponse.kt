/*
 * Decodes a score from JSON: a nullable live flag, local and away TeamScoreResponse values, and a
 * link string.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ScoreResponse (
    @SerializedName("live") val live: Boolean?,
    @SerializedName("local") val local: TeamScoreResponse?,
    @SerializedName("away") val away: TeamScoreResponse?,
    @SerializedName("link") val link: String?,
)
