package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * One quote of a live-text quote card: the words, who said them and that person's role.
 */
@Keep
data class QuoteResponse(
    @b_2("description") val description: String?,
    @b_2("author") val author: String?,
    @b_2("authorPosition") val authorPosition: String?
)
