/*
 * Holds top-level comments with the response's total and received message counts.
 */
package es.braratra.comments.domain.models

data class CommentsBo(
    val totalComments: Int,
    val numComments: Int,
    val comments: List<CommentBo>,
)
