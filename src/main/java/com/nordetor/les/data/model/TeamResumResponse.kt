package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * A team as a live-text card names it: id, names, abbreviation, crest and link.
 */
@Keep
data class TeamResumResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("nameNormalized") val nameNormalized: String?,
    @SerializedName("abbrev") val abbrev: String?,
    @SerializedName("logo") val logo: String?,
    @SerializedName("link") val link: String?
)
