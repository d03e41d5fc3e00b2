/*
 * Holds a moment's elapsed seconds, time and period, each nullable and null by default.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class MomentDTO(
  @Json(name = "elapsed_seconds")
  public val elapsedSeconds: Long? = null,
  public val time: Long? = null,
  public val period: String? = null,
)
