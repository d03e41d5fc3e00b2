/*
 * Groups the comment-section view holders under one abstract RecyclerView.ViewHolder type, so a
 * single adapter can return any of them. Each nested class wraps a generated binding's root view,
 * except CommentViewHolder, which builds its own CommentView, and PlainViewHolder, which takes a
 * raw View. None keeps state beyond its binding or view.
 */
package app.matches

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActionPanelBinding
import app.binding.ButtonPairBinding
import app.binding.RowCommentsButtonBinding
import es.braratra.commonresources.views.CommentView

/**
 * ViewHolder base de los elementos de comentarios.
 */
abstract class MatchViewHolderBase(view: View) : RecyclerView.ViewHolder(view) {

    class BindingViewHolder(val actionPanelBinding: ActionPanelBinding) : MatchViewHolderBase(actionPanelBinding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    /**
     * CommentViewHolder: envuelve un CommentView creado con el contexto recibido.
     */
    class CommentViewHolder private constructor(
        /**
         * CommentView root.
         */
        val commentView: CommentView
    ) : MatchViewHolderBase(commentView) {
        /**
         * Because the primary constructor is private, callers pass only a Context; the CommentView
         * created here becomes both commentView and the holder's itemView.
         */
        constructor(context: Context) : this(CommentView(context))
    }

    class ButtonViewHolder(val buttonPairBinding: ButtonPairBinding) : MatchViewHolderBase(buttonPairBinding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class GroupViewHolder(val buttonRowBinding: RowCommentsButtonBinding) : MatchViewHolderBase(buttonRowBinding.getRoot()) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    class PlainViewHolder(view: View) : MatchViewHolderBase(view)
}
