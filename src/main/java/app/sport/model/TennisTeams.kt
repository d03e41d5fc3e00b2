package app.sport.model

/** The two players of a tennis match: head holds their names, tail their abbreviations (home first). */
class TennisTeams(val head: Pair<String, String>, val tail: Pair<String, String>)
