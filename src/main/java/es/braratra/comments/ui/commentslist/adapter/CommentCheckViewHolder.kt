/*
 * Shows one comment in a read-only row: the layout is inflated into the parent without attaching
 * it, and bind passes the comment's fields to the inner CommentView with no-op callbacks.
 */
package es.braratra.comments.ui.commentslist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.R
import es.braratra.comments.ui.models.CommentVo
import es.braratra.commonresources.views.CommentView

class CommentCheckViewHolder private constructor(
        view: View) : RecyclerView.ViewHolder(view) {

    /**
     * The lookup runs on first use in bind, not when the holder is built.
     */
    private val commentView: CommentView by lazy { view.findViewById<CommentView>(R.id.row_comments_list_check__comment_view) }

    /**
     * Passing false lets RecyclerView attach the row itself.
     */
    constructor(parent: ViewGroup) : this(
            LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_comments_list_check, parent, false)
    )

    /**
     * The reply, share and replies actions do nothing in this row.
     */
    fun bind(item: CommentVo) {
        commentView.bind(
                imageAvatarUrl = item.userImage,
                username = item.userName,
                time = item.time.time,
                responses = item.answers,
                message = item.message,
                deleted = item.deleted,
                onClickReplay = {},
                onClickShare = {},
                onClickReplies = {}
        )
    }
}
