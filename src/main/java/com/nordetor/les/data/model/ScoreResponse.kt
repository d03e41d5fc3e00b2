package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Fields are nullable yet lack defaults, so every argument must be supplied.
 */
@Keep
data class ScoreResponse (
    @b_2("live") val live: Boolean?,
    @b_2("local") val local: TeamScoreResponse?,
    @b_2("away") val away: TeamScoreResponse?,
    @b_2("link") val link: String?,
)
