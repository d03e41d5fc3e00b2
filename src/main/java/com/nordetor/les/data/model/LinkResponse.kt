package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * href is non-nullable with no default, unlike most neighbouring models.
 */
@Keep
data class LinkResponse(
    @b_2("href") val href: String,
)
