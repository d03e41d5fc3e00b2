package app.sport.model

/** The games each player won in one set of a tennis match, as the scoreboard's text. */
data class TennisPoints(val local: String, val visiting: String)
