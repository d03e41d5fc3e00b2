/*
 * Groups one parent comment with the list of its replies.
 */
package es.braratra.comments.domain.models

data class AnswersBo(
    val comment: CommentBo,
    val answers: List<CommentBo>,
)
