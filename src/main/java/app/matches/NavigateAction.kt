package app.matches

import app.newsdetail.adapters.CommentAction

/**
 * Envía la acción del pie de comentarios.
 */
class NavigateAction(private val target: Function1<CommentAction, Unit>) : () -> Unit {
    /**
     * Same shape as ClickAction, but always sends ToCommentsFooter.
     */
    override fun invoke() {
        target.invoke(CommentAction.ToCommentsFooter)
    }
}
