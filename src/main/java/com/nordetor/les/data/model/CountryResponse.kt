/*
 * Carries a country's id, two names and six image fields read by Gson, all nullable, so a partial
 * payload still parses.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Unlike its sibling models this is a plain class, so instances compare by identity and have no
 * generated copy or toString.
 */
@Keep
class CountryResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("nameNormalized")
    val nameNormalized: String?,
    @SerializedName("imgSmall")
    val imgSmall: String?,
    @SerializedName("imgBig")
    val imgBig: String?,
    @SerializedName("imgBigWithoutShadow")
    val imgBigWithoutShadow: String?,
    @SerializedName("imgSmallOld")
    val imgSmallOld: String?,
    @SerializedName("imgBigOld")
    val imgBigOld: String?
)
