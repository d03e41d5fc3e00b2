/*
 * Reduces a Disqus post response to the created comment's id and the response code.
 */
@file:JvmName("DisqusPostedCommentBOKt")

package es.braratra.comments.domain.models

import es.braratra.comments.data.models.DisqusCommentResponseDto

fun DisqusCommentResponseDto.toBO(): DisqusPostedCommentBo {

    return DisqusPostedCommentBo(
        this.response.id,
        this.code,
    )
}
