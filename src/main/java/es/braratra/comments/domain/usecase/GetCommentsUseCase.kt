/*
 * Wraps two independent calls on two services. invoke fetches a page of a thread from the comments
 * service and maps it with toBo. getSign wraps the user in DisqusUserFieldDTO, sends it to the
 * Disqus signing call and maps the answer with toBO. Neither call keeps state, so they can run in
 * any order.
 */
package es.braratra.comments.domain.usecase

import es.braratra.comments.data.models.DisqusInfoUser
import es.braratra.comments.data.models.DisqusUserFieldDTO
import es.braratra.comments.data.ws.CommentsDisqusWebServices
import es.braratra.comments.data.ws.CommentsWebServices
import es.braratra.comments.domain.models.CommentsBo
import es.braratra.comments.domain.models.DisqusSignResponseBO
import es.braratra.comments.domain.models.toBO
import es.braratra.comments.domain.models.toBo

/**
 * A page of the comments of a news thread, and the Disqus signature of the signed-in user.
 */
class GetCommentsUseCase(
    private val commentsWebServices: CommentsWebServices,
    private val commentsDisqusWebServices: CommentsDisqusWebServices,
) {

    /**
     * Passes page through unchanged; GetCommentRepliesUseCase calls the same outeskupSimple with 1
     * and a message id.
     */
    suspend operator fun invoke(threadId: String, page: Int): CommentsBo =
        commentsWebServices.outeskupSimple(threadId, page).toBo()

    suspend fun getSign(url: String, sign: String, user: DisqusInfoUser): DisqusSignResponseBO =
        commentsDisqusWebServices.getCommentSign(url, sign, "application/json", DisqusUserFieldDTO(user)).toBO()
}
