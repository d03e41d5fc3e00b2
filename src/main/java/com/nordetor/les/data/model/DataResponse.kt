package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * Only output is non-nullable. links is read from the _links key.
 */
@Keep
data class DataResponse(
    @b_2("output")
    val output: LESInfoData,
    @b_2("pagination")
    val pagination: PaginationResponse?,
    @b_2("_links")
    val links: LinksResponse?

)
