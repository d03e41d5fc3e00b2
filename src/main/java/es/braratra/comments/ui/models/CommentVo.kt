package es.braratra.comments.ui.models

import java.util.Date

/**
 * A comment as a row of the list shows it; isChecking marks the user's own comment that was just
 * sent and is shown apart, without actions, until the list is loaded again.
 */
data class CommentVo(
    val id: String,
    val userImage: String?,
    val userName: String,
    val time: Date,
    val message: String,
    val answers: Int,
    val deleted: Boolean,
    val isChecking: Boolean,
)
