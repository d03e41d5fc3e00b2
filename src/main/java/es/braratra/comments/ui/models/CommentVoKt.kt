/*
 * Maps a domain comment to a view model, always setting the last flag to false.
 */
package es.braratra.comments.ui.models

import es.braratra.comments.domain.models.CommentBo

fun CommentBo.toVo() = CommentVo(
    id,
    userImage,
    userName,
    time,
    message,
    answers,
    deleted,
    false
)
