/*
 * Maps a competition's "name" and "name_normalized" JSON keys onto Kotlin fields through Gson, and
 * each is null when its key is absent.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CompetitionResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("name_normalized")
    val nameNormalized: String?
)
