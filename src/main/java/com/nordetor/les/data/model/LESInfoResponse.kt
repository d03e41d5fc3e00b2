package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * The live-event messages answer: its data holds the messages (output), the page and the next link.
 */
@Keep
data class LESInfoResponse(
    @b_2("data")
    val data: DataResponse?
)
