/*
 * Holds a nullable game count and won flag, null by default.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PeriodDTO(
  public val games: Long? = null,
  public val won: Boolean? = null,
)
