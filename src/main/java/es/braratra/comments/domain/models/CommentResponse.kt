/*
 * Maps a posted comment's status to its outcome; matching ignores case.
 */
package es.braratra.comments.domain.models

/**
 * What became of a posted comment.
 */
enum class CommentResponse {
    PUBLISHED,
    PENDING,
    REFUSED;

    companion object {
        /**
         * Example: "ok" gives PUBLISHED, while null or "ERROR" gives REFUSED.
         */
        fun of(status: String?) = when (status?.uppercase()) {
            "OK" -> PUBLISHED
            "PENDING" -> PENDING
            else -> REFUSED
        }
    }
}
