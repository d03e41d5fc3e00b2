package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Plain class rather than data class, so there is no generated equals or copy. Its keys are
 * camelCase.
 */
@Keep
class CountryResponse(
    @b_2("id")
    val id: String?,
    @b_2("name")
    val name: String?,
    @b_2("nameNormalized")
    val nameNormalized: String?,
    @b_2("imgSmall")
    val imgSmall: String?,
    @b_2("imgBig")
    val imgBig: String?,
    @b_2("imgBigWithoutShadow")
    val imgBigWithoutShadow: String?,
    @b_2("imgSmallOld")
    val imgSmallOld: String?,
    @b_2("imgBigOld")
    val imgBigOld: String?
)
