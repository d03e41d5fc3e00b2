/*
 * Holds the id of a posted Disqus comment and the response code.
 */
package es.braratra.comments.domain.models

data class DisqusPostedCommentBo(
    val id: String,
    val codeResponse: Int,
)
