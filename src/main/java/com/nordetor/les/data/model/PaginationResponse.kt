package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * All four counts are non-null Ints without defaults; each must be given.
 */
@Keep
data class PaginationResponse(
    @b_2("page") val page: Int,
    @b_2("totalPage") val totalPage: Int,
    @b_2("totalMessages") val totalMessages: Int,
    @b_2("rowsPerPage") val rowsPerPage: Int,
)
