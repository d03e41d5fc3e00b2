/*
 * Gson-read title and link pair, kept through code shrinking by @Keep.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class KickerResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("url") val url: String?,
)
