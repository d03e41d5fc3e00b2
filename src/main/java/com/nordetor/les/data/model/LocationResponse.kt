package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The venue of a past match in a results card, with its keys as the service names them.
 */
@Keep
data class LocationResponse(
    @SerializedName("id") val id: Int?,
    @SerializedName("provId") val provId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("nameNormalized") val nameNormalized: String?,
    @SerializedName("cap") val cap: Int?,
    @SerializedName("country") val country: CountryResponse?,
    @SerializedName("loc") val loc: String?,
    @SerializedName("dir") val dir: String?,
    @SerializedName("pos_lo") val pos_lo: String?,
    @SerializedName("pos_la") val pos_la: String?,
    @SerializedName("dim_l") val dim_l: String?,
    @SerializedName("dim_a") val dim_a: String?
)
