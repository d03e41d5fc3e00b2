/*
 * Holds one author's fields as parsed by Gson from the JSON keys named in each annotation; an
 * absent key leaves its field null.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthorResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("role")
    val role: String?,
    @SerializedName("image")
    val image: String?,
    @SerializedName("twitter")
    val twitter: String?
)
