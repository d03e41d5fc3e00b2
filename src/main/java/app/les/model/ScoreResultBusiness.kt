/*
 * Keeps local and away scores as nullable strings with defaults, so either argument may be
 * omitted.
 */
package app.les.model

data class ScoreResultBusiness(val local: String? = "",
                               val away: String? = "")
