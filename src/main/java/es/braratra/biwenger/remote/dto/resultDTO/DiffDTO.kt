/*
 * Nullable elapsed-time and lap counts; @Json maps the snake_case keys, and every property
 * defaults to null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DiffDTO(
    @Json(name = "elapsed_milliseconds")
    val elapsedMilliseconds: Long? = null,
    @Json(name = "elapsed_seconds")
    val elapsedSeconds: Long? = null,
    val laps: Long? = null
)
