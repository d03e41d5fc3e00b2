package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

@Keep
data class TeamScoreResponse(
    @b_2("name") val name: String?,
    @b_2("score") val score: Int?,
    @b_2("penalty") val penalty: Int?,
    @b_2("logo") val logo: String?,
    @b_2("link") val link: String?,
)
