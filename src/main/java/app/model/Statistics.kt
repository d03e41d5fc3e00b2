/*
 * Builds display strings for one statistic from a StatBusiness; null texts become empty, and a
 * side whose count parses to zero shows "0.0".
 */
package app.model

import app.les.model.StatBusiness
import com.google.gson.internal.b_2

class Statistics(
  val local: String,
  val away: String,
  val name: String,
  val percentLocal: String,
  val percentAway: String,
  val localValue: String?,
  val awayValue: String?,
  val kind: String?
) {

  constructor(): this(
    local = "", away = "", name = "", percentLocal = "", percentAway = "",
    localValue = "", awayValue = "", kind = ""
  );

  constructor(statBusiness: StatBusiness): this(
    local = statBusiness.local ?: "",
    away = statBusiness.away ?: "",
    name = statBusiness.name ?: "",
    percentLocal = if (statBusiness.local?.toDouble() == 0.0) "0.0" else {
      b_2.K(statBusiness.percent)
    },
    percentAway = if (statBusiness.away?.toDouble() == 0.0) "0.0" else {
      // For example, percent 62.5 yields 37.5, and a null percent yields 100.0.
      b_2.K(100 - (statBusiness.percent ?: 0.0))
    },
    localValue = statBusiness.localPerGame,
    awayValue = statBusiness.awayPerGame,
    kind = statBusiness.literal
  );
}
