/*
 * A player's id, name, images, number, position, and goal, card and change values; Gson matches
 * keys to property names, since none is annotated.
 */
package com.nordetor.les.data.model

import androidx.annotation.Keep

@Keep
data class PlayerResponse(
    val id: Int?,
    val name: String?,
    val fileCard: String?,
    val photo: String?,
    val number: String?,
    val position: String?,
    val index: Int?,
    val goal: Int?,
    val cardType1: Int?,
    val cardType2: Int?,
    val hasChanged: Int?
)
