/*
 * Wraps a response whose "output" key holds LESInfoData, beside optional pagination and "_links"
 * objects. Only output is declared non-null.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DataResponse(
    @SerializedName("output")
    val output: LESInfoData,
    @SerializedName("pagination")
    val pagination: PaginationResponse?,
    @SerializedName("_links")
    val links: LinksResponse?

)
