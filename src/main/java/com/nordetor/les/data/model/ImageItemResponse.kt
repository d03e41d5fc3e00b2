package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
@Keep
data class ImageItemResponse(
    @b_2("src") val src: String? = null,
    @b_2("alt") val alt: String? = null,
    @b_2("caption") val caption: String? = null,
    @b_2("photographer") val photographer: String? = null,
    @b_2("agency") val agency: String? = null,
)
