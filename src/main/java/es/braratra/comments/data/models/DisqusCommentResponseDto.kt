package es.braratra.comments.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer of Disqus create.json: a status code and the comment as created.
 */
@JsonClass(generateAdapter = true)
data class DisqusCommentResponseDto(
    @Json(name = "code") val code: Int,
    @Json(name = "response") val response: DisqusCommentResponseBodyDto,
)
