package app.matches

import app.article.CommentItem
import app.newsdetail.adapters.CommentAction

/**
 * Acción de respuestas a un comentario.
 */
class PlaceholderAction(private val presenter: CommentItem.CommentBody, private val target: Function1<CommentAction, Unit>) : () -> Unit {
    /**
     * Same shape as ClickAction, but sends ToCommentReplies with the comment's id.
     */
    override fun invoke() {
        target.invoke(CommentAction.ToCommentReplies(presenter.id.orEmpty()))
    }
}
