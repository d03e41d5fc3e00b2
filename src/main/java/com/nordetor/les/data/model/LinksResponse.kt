package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * next is non-nullable, so a LinksResponse always holds a LinkResponse.
 */
@Keep
data class LinksResponse(
    @b_2("next") val next: LinkResponse,
)
