package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * nameNormalized is read from the snake_case key name_normalized.
 */
@Keep
data class CompetitionResponse(
    @b_2("name")
    val name: String?,
    @b_2("name_normalized")
    val nameNormalized: String?
)
