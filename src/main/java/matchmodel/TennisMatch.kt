package matchmodel

import java.util.Calendar

/** A tennis match. */
data class TennisMatch(
    val state: String,
    val period: String,
    val date: Calendar,
    val championship: String,
    val timeZone: String,
    val minute: Int,
    val currentPeriod: String,
    val maxSets: Int,
    val localPlayers: List<TennisPlayer>,
    val visitorPlayers: List<TennisPlayer>,
    val tvs: List<String>
)
