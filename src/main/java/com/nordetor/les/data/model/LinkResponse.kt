/*
 * Wraps the single href string read from a JSON link object.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkResponse(
    @SerializedName("href") val href: String,
)
