/*
 * Tennis score made of an optional abandon flag and an optional list of periods.
 */
package app.sport.model

data class ScoreTennisBO(
    val abandon: Boolean?,
    val periods: List<Period2>?
)
