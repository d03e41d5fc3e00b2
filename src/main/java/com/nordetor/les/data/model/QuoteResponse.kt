package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One quote of a live-text quote card: the words, who said them and that person's role.
 */
@Keep
data class QuoteResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("author") val author: String?,
    @SerializedName("authorPosition") val authorPosition: String?
)
