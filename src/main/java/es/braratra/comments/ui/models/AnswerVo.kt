package es.braratra.comments.ui.models

import java.util.Date

/**
 * A comment of the replies screen: the comment answered (the header) or one of its answers, with
 * its place in the thread and whether its author wrote the comment answered.
 */
data class AnswerVo(
    val id: String,
    val userImage: String,
    val userName: String,
    val time: Date,
    val message: String,
    val answers: Int,
    val deleted: Boolean,
    val type: AnswerType,
    val isOriginalAuthor: Boolean,
)

