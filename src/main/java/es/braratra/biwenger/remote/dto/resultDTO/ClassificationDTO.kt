/*
 * Holds one classification entry decoded by Moshi through its generated adapter; every property is
 * nullable, and all except position default to null, so position must always be passed to the
 * constructor.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClassificationDTO(
    @Json(name = "elapsed_milliseconds") val elapsedMilliseconds: Long? = null,
    @Json(name = "elapsed_seconds") val elapsedSeconds: Long? = null,
    val abandon: String? = null,
    val period: String? = null,
    val team: TeamDTO? = null,
    val country: String? = null,
    val image: String? = null,
    val name: String? = null,
    val position: Long?,
    val url: String? = null,
    val diff: DiffDTO? = null
)
