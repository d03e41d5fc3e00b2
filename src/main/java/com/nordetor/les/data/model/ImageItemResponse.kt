/*
 * Carries one image entry decoded from JSON, with nullable source, alt, caption, photographer and
 * agency strings, each defaulting to null.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ImageItemResponse(
    @SerializedName("src") val src: String? = null,
    @SerializedName("alt") val alt: String? = null,
    @SerializedName("caption") val caption: String? = null,
    @SerializedName("photographer") val photographer: String? = null,
    @SerializedName("agency") val agency: String? = null,
)
