package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * The venue of a past match in a results card, with its keys as the service names them.
 */
@Keep
data class LocationResponse(
    @b_2("id") val id: Int?,
    @b_2("provId") val provId: String?,
    @b_2("name") val name: String?,
    @b_2("nameNormalized") val nameNormalized: String?,
    @b_2("cap") val cap: Int?,
    @b_2("country") val country: CountryResponse?,
    @b_2("loc") val loc: String?,
    @b_2("dir") val dir: String?,
    @b_2("pos_lo") val pos_lo: String?,
    @b_2("pos_la") val pos_la: String?,
    @b_2("dim_l") val dim_l: String?,
    @b_2("dim_a") val dim_a: String?
)
