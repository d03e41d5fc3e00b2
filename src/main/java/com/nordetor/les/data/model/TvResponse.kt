package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * A channel that shows a match of a results card.
 */
@Keep
data class TvResponse(
    @b_2("id") val id: String?,
    @b_2("name") val name: String?,
    @b_2("image") val image: String?
)
