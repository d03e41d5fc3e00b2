/*
 * Turns the list the activity submits into rows of three kinds: a login row first when the user is
 * signed out, then a check row or a normal row for each comment. submit replaces everything and
 * redraws the whole list. While the login row is shown every comment position is shifted by one,
 * and item maps positions back to the list.
 */
package es.braratra.comments.ui.commentslist.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.ui.models.CommentVo

/**
 * The comments list: a login row first when the user is not signed in, then the comments; the
 * user's own comment just sent (isChecking) shows as a check row.
 */
internal class CommentsListAdapter(private val listener: CommentListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showLogin = false
    private var items: List<CommentVo> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun submit(comments: List<CommentVo>, userIsLogged: Boolean) {
        items = comments
        showLogin = !userIsLogged
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size + if (showLogin) 1 else 0

    override fun getItemViewType(position: Int): Int = when {
        showLogin && position == 0 -> CommentViewType.LOGIN.type
        item(position).isChecking -> CommentViewType.CHECK.type
        else -> CommentViewType.NORMAL.type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        CommentViewType.LOGIN.type -> CommentLoginViewHolder(parent, listener)
        CommentViewType.CHECK.type -> CommentCheckViewHolder(parent)
        else -> CommentViewHolder(parent, listener)
    }

    /**
     * The login row needs no data, so its holder gets no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> holder.bind(item(position))
            is CommentCheckViewHolder -> holder.bind(item(position))
        }
    }

    /**
     * Example: with the login row shown and 3 comments, the count is 4 and position 2 reads
     * items[1]; position 0 never reaches here in that case.
     */
    private fun item(position: Int) = items[position - if (showLogin) 1 else 0]
}
