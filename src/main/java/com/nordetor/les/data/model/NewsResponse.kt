/*
 * Models one news item decoded from JSON, where width and height stay strings and hideImage is a
 * nullable flag beside image.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so Kotlin callers must pass all nine.
 */
@Keep
data class NewsResponse (
    @SerializedName("url")  val  url: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("kicker") val kicker: KickerResponse?,
    @SerializedName("image") val image: String?,
    @SerializedName("hideImage") val hideImage: Boolean?,
    @SerializedName("width") val width: String?,
    @SerializedName("height") val height: String?,
    @SerializedName("tipology") val tipology: String?,
)
