package es.braratra.comments.domain.usecase

import es.braratra.comments.data.ws.CommentsDisqusWebServices
import es.braratra.comments.data.ws.CommentsWebServices
import es.braratra.comments.domain.models.CommentResponse
import es.braratra.comments.domain.models.DisqusPostedCommentBo
import es.braratra.comments.domain.models.PostedCommentBo
import es.braratra.comments.domain.models.toBO

/**
 * Posts a comment on a news thread, or an answer to a comment (commentId is the thread or the
 * comment answered), to the app's comments service or to a Disqus thread.
 */
class PostCommentUseCase(
    private val commentsWebServices: CommentsWebServices,
    private val commentsDisqusWebServices: CommentsDisqusWebServices,
) {

    suspend operator fun invoke(userId: String, commentId: String, message: String, isReply: Boolean): PostedCommentBo {
        val posted = commentsWebServices.ineskup(userId, if (isReply) ACTION_REPLY else ACTION_NEW, commentId, message)
        return PostedCommentBo(posted.idMsg.orEmpty(), CommentResponse.of(posted.status))
    }

    suspend fun postDisqus(threadId: String, apiKey: String, remoteAuth: String, message: String): DisqusPostedCommentBo =
        commentsDisqusWebServices.postDisqusComment(threadId, apiKey, remoteAuth, message).toBO()

    private companion object {
        const val ACTION_NEW = "new"
        const val ACTION_REPLY = "reply"
    }
}
