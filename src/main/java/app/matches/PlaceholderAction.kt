package app.matches

import app.article.CommentItem
import app.newsdetail.adapters.CommentAction

/**
 * Acción de respuestas a un comentario.
 */
class PlaceholderAction(private val presenter: CommentItem.CommentBody, private val target: Function1<CommentAction, Unit>) : () -> Unit {
    /**
     * Callers must expect every invocation to throw instead of returning.
     */
    override fun invoke() {
        CommentAction.ToCommentReplies(presenter.id.orEmpty())
        // La acción no llega a enviarse: siempre termina con NullPointerException.
        throw NullPointerException()
    }
}
