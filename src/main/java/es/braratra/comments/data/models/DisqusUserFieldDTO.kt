package es.braratra.comments.data.models

/**
 * The body of the comment-signature call: the user to sign for Disqus.
 */
data class DisqusUserFieldDTO(
    val user: DisqusInfoUser
)
