package app.analytics4

import java.util.UUID

/**
 * @param url to identifying the page
 * @param pageId random id generated for the page
 * @param startTimeStamp creation time of the page, in seconds
 */
data class Page(
    val url:String,
    val pageId: String = UUID.randomUUID().toString(),
    val startTimeStamp: Long = TimeUtils.currentTimeSeconds(),
)
