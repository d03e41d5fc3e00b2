/*
 * Maps a domain comment list to view models, converting each comment with toVo.
 */
package es.braratra.comments.ui.models

import es.braratra.comments.domain.models.CommentsBo

fun CommentsBo.toVo() = CommentsListVo(
    totalComments,
    numComments,
    comments.map { it.toVo() }
)
