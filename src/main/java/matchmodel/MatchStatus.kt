package matchmodel

/** The state of a match's live link. */
enum class MatchStatus { LIVE, PREVIOUS, FINISHED, NONE }
