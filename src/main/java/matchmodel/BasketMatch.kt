package matchmodel

import java.util.Calendar

/** A basketball match. */
data class BasketMatch(
    val state: String,
    val period: String,
    val date: Calendar,
    val timeZone: String,
    val minute: Int,
    val local: BasketTeamScore,
    val visitor: BasketTeamScore,
    val tvs: List<String>,
    val championship: String
)
