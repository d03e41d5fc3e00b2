package com.nordetor.les.data.model

import androidx.annotation.Keep
import app.annotation.b_2

/**
 * One message of a live event: its kind (elementType: "text", "twitter", "youtube", ...), its time,
 * its pin order (higher first) and its text; an embedded post names its user, element and code.
 */
@Keep
data class LESOutputJsonItemResponse(
    @b_2("id") val id: String?,
    @b_2("elementType") val elementType: String?,
    @b_2("date") val date: String?,
    @b_2("pinned") val pinned: Int?,
    @b_2("title") val title: String?,
    @b_2("description") val description: String?,
    @b_2("embed") val embed: String?,
    @b_2("userId") val userId: String?,
    @b_2("elementId") val elementId: String?,
)
