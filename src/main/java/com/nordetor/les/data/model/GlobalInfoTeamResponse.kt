/*
 * Describes one team with its standing numbers and its starting and substitute PlayerResponse
 * lists, and every field may be null.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep

@Keep
data class GlobalInfoTeamResponse(
    val id: Int?,
    val url: String?,
    val tag: String?,
    val abbrev: String?,
    val name: String?,
    val nameNormalized: String?,
    val logo: String?,
    val pos: Int?,
    val posDiff: String?,
    val pts: Int?,
    val pj: Int?,
    val pg: Int?,
    val pp: Int?,
    val pe: Int?,
    val gf: Int?,
    val gc: Int?,
    val coach: String?,
    val systemId: String?,
    val system: String?,
    val systemShort: String?,
    val starting: List<PlayerResponse>?,
    val substitutes: List<PlayerResponse>?
)
