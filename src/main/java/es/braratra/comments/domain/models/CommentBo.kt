/*
 * Holds one comment ready for display, including its reply count and deletion flag.
 */
package es.braratra.comments.domain.models

import java.util.Date

data class CommentBo(
    val id: String,
    val userImage: String?,
    val userName: String,
    val time: Date,
    val message: String,
    val answers: Int,
    val deleted: Boolean,
)
