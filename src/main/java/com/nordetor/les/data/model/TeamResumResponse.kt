package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * A team as a live-text card names it: id, names, abbreviation, crest and link.
 */
@Keep
data class TeamResumResponse(
    @b_2("id") val id: Int?,
    @b_2("name") val name: String?,
    @b_2("nameNormalized") val nameNormalized: String?,
    @b_2("abbrev") val abbrev: String?,
    @b_2("logo") val logo: String?,
    @b_2("link") val link: String?
)
