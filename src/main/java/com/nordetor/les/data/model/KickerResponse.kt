package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

@Keep
data class KickerResponse(
    @b_2("title") val title: String?,
    @b_2("url") val url: String?,
)
