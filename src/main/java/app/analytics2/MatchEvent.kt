package app.analytics2

/** The event (tournament) a tennis match is played in; value is its name. */
class MatchEvent(val value: String)
