package matchmodel

/** A basketball team's points in one period. */
data class BasketQuarter(val period: String, val points: Int)
