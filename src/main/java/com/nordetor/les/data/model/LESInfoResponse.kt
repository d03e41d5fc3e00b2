package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The live-event messages answer: its data holds the messages (output), the page and the next link.
 */
@Keep
data class LESInfoResponse(
    @SerializedName("data")
    val data: DataResponse?
)
