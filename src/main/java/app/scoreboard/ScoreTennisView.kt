package app.scoreboard

/**
 * value (games won in the set) may be null, but it defaults to 0, so null must be passed explicitly.
 */
data class TennisScoreView(
  val value: Int? = 0
)
