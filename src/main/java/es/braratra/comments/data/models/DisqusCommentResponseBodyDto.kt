/*
 * Holds one comment record read from a JSON response body through Moshi, with each JSON key mapped
 * to a property of the same name and no logic of its own.
 */
package es.braratra.comments.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi parses this class with a generated adapter. No property has a default, so a missing key
 * makes parsing fail, and so does a null value for any field except parent. Parent takes any JSON
 * value: an object arrives as a Map and a number as a Double.
 */
@JsonClass(generateAdapter = true)
data class DisqusCommentResponseBodyDto(
    @Json(name = "editableUntil") val editableUntil: String,
    @Json(name = "dislikes") val dislikes: Int,
    @Json(name = "thread") val thread: String,
    @Json(name = "numReports") val numReports: Int,
    @Json(name = "likes") val likes: Int,
    @Json(name = "message") val message: String,
    @Json(name = "id") val id: String,
    @Json(name = "createdAt") val createdAt: String,
    @Json(name = "userScore") val userScore: Int,
    @Json(name = "isSpam") val isSpam: Boolean,
    @Json(name = "isDeletedByAuthor") val isDeletedByAuthor: Boolean,
    @Json(name = "isHighlighted") val isHighlighted: Boolean,
    @Json(name = "parent") val parent: Any?,
    @Json(name = "isApproved") val isApproved: Boolean,
    @Json(name = "isNewUserNeedsApproval") val isNewUserNeedsApproval: Boolean,
    @Json(name = "isDeleted") val isDeleted: Boolean,
    @Json(name = "isFlagged") val isFlagged: Boolean,
    @Json(name = "rawMessage") val rawMessage: String,
    @Json(name = "isAtFlagLimit") val isAtFlagLimit: Boolean,
    @Json(name = "canVote") val canVote: Boolean,
    @Json(name = "forum") val forum: String,
    @Json(name = "points") val points: Int,
    @Json(name = "isEdited") val isEdited: Boolean,
    @Json(name = "sb") val sb: Boolean
)
