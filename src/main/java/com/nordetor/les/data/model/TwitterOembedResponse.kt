package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The oEmbed answer for a tweet (GET oembed?url=): the embed markup that the live text shows.
 */
@Keep
data class TwitterOembedResponse(
    @SerializedName("html") var html: String?
)
