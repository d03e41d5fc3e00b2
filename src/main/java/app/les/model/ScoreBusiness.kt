/*
 * Pairs local and away team scores with a live flag and a link, all nullable.
 */
package app.les.model

data class ScoreBusiness(
        val live: Boolean?,
        val local: TeamScoreBusiness?,
        val away: TeamScoreBusiness?,
        val link: String?
)
