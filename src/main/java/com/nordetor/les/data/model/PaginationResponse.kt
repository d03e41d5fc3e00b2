/*
 * Reads paging counters from JSON as non-null ints: the current page, total pages, total messages
 * and rows per page.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaginationResponse(
    @SerializedName("page") val page: Int,
    @SerializedName("totalPage") val totalPage: Int,
    @SerializedName("totalMessages") val totalMessages: Int,
    @SerializedName("rowsPerPage") val rowsPerPage: Int,
)
