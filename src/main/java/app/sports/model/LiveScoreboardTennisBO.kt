/*
 * As a data class, its equality, hashCode and copy use all eleven constructor properties,
 * including the Calendar date.
 */
package app.sports.model

import java.util.Calendar

data class LiveScoreboardTennisBO(
    val state: String,
    val period: String,
    val date: Calendar,
    val championship: String,
    val timeZone: String,
    val matchTime: Int,
    val moment: String,
    val maxSets: Int,
    val localPlayers: List<TennisPlayerDetail>,
    val visitorPlayers: List<TennisPlayerDetail>,
    val tvs: List<String>,
)
