/*
 * Describes a race situation by a DiffDTO, elapsed seconds, leader and pack flags and a people
 * number. Absent keys take the non-null defaults, while explicit JSON nulls stay null.
 */
package es.braratra.biwenger.remote.dto.resultDTO

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RaceSituationDTO(
  @Json(name = "diff")
  public val diff: DiffDTO? = DiffDTO(),
  @Json(name = "elapsed_seconds")
  public val elapsedSeconds: Int? = 0,
  @Json(name = "leader")
  public val leader: Boolean? = false,
  @Json(name = "pack")
  public val pack: Boolean? = false,
  @Json(name = "people_number")
  public val peopleNumber: Int? = 0,
)
