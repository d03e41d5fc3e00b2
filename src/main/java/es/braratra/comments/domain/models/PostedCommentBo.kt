/*
 * Pairs a posted comment's id with the status of its response.
 */
package es.braratra.comments.domain.models

data class PostedCommentBo(
    val id: String,
    val status: CommentResponse,
)
