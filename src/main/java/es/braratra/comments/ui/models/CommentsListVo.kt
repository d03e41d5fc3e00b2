/*
 * Holds two comment counts together with the list of comment view models.
 */
package es.braratra.comments.ui.models

data class CommentsListVo(
    val totalComments: Int,
    val numComments: Int,
    val comments: List<CommentVo>
)
