/*
 * Holds a TikTok oEmbed reply, with each JSON key mapped by Gson onto a mutable String property of
 * an ApiResponse subclass.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import net.sydalor.ApiResponse
import com.google.gson.annotations.SerializedName

@Keep
data class TikTokOembedResponse(
    @SerializedName("version") var version: String,
    @SerializedName("type") var type: String,
    @SerializedName("title") var title: String,
    @SerializedName("author_name") var authorName: String,
    @SerializedName("author_url") var authorUrl: String,
    @SerializedName("html") var html: String,
    @SerializedName("thumbnail_url") var thumbnail_url: String,
    @SerializedName("provider_name") var providerName: String,
    @SerializedName("provider_url") var providerUrl: String
) : ApiResponse()
