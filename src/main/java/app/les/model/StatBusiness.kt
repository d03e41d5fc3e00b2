/*
 * Holds one named statistic with local and away values, per-game strings, a literal and a Double
 * percent, all nullable.
 */
package app.les.model

data class StatBusiness(
        val id: String?,
        val local: String?,
        val away: String?,
        val name: String?,
        val percent: Double?,
        val localPerGame: String?,
        val awayPerGame: String?,
        val literal: String?
)
