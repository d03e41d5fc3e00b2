package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Every field is nullable, so any of these values may be absent.
 */
@Keep
data class AuthorResponse(
    @b_2("id")
    val id: String?,
    @b_2("name")
    val name: String?,
    @b_2("role")
    val role: String?,
    @b_2("image")
    val image: String?,
    @b_2("twitter")
    val twitter: String?
)
