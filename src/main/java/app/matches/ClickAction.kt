package app.matches

import app.article.CommentItem
import app.newsdetail.adapters.CommentAction

/**
 * Envía la acción de abrir la página de comentarios.
 */
class ClickAction(private val presenter: CommentItem.CommentBody, private val target: Function1<CommentAction, Unit>) : () -> Unit {
    /**
     * As a () -> Unit it fits any no-argument click callback.
     */
    override fun invoke() {
        target.invoke(CommentAction.ToCommentsPage)
    }
}
