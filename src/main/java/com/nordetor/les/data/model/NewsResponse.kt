package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Fields are nullable but have no defaults, so every argument must be passed; width and height are
 * strings.
 */
@Keep
data class NewsResponse (
    @b_2("url")  val  url: String?,
    @b_2("title") val title: String?,
    @b_2("subtitle") val subtitle: String?,
    @b_2("kicker") val kicker: KickerResponse?,
    @b_2("image") val image: String?,
    @b_2("hideImage") val hideImage: Boolean?,
    @b_2("width") val width: String?,
    @b_2("height") val height: String?,
    @b_2("tipology") val tipology: String?,
)
