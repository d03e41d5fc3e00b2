/*
 * Decodes a links object whose next key nests a LinkResponse.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinksResponse(
    @SerializedName("next") val next: LinkResponse,
)
