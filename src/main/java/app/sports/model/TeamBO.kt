/*
 * Holds a team's name and goals as text, with an optional emblem and url.
 */
package app.sports.model

data class TeamBO(val emblem: String?, val name: String, val goals: String, val url: String?)
