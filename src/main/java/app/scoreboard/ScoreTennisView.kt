package app.scoreboard

/**
 * games may be null, but it defaults to 0, so null must be passed explicitly.
 */
internal data class ScoreTennisView(
  val games: Int? = 0
)
