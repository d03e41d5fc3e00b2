/*
 * One tennis side of a live match; every field defaults to null, so any subset can be passed.
 */
package app.sport.model

data class OnLiveTennisLocalOrVisitorTeamBO(
    val id: String? = null,
    val name: String? = null,
    val country: String? = null,
    val emblem: String? = null,
    val emblemBig: String? = null
)
