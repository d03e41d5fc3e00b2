package es.braratra.comments.domain.usecase

import es.braratra.comments.data.ws.CommentsWebServices
import es.braratra.comments.domain.models.AnswersBo
import es.braratra.comments.domain.models.toAnswersBo

/**
 * A comment (fromMsg) of a news thread and the answers to it.
 */
class GetCommentRepliesUseCase(private val commentsWebServices: CommentsWebServices) {

    suspend operator fun invoke(newsId: String, fromMsg: String): AnswersBo =
        commentsWebServices.outeskupSimple(newsId, 1, fromMsg).toAnswersBo()
}
