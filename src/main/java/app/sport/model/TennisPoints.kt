package app.sport.model

/** The games each player won in one set of a tennis match. */
data class TennisPoints(val local: Int?, val visiting: Int?)
