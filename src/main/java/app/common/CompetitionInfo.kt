package app.common

/** A tennis match's competition: its name (first) and logo (second). */
typealias CompetitionInfo = Pair<String, String>
