/*
 * Interactive comment row: the holder builds its own CommentView in code and, on bind, passes the
 * comment's fields and three callbacks that forward reply, share and open-replies clicks to the
 * listener.
 */
package es.braratra.comments.ui.commentslist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.ui.models.CommentVo
import es.braratra.commonresources.views.CommentView

internal class CommentViewHolder(
        parent: ViewGroup,
        private val listener: CommentListener
) : RecyclerView.ViewHolder(CommentView(parent.context)) {

    /**
     * The cast cannot fail, because itemView is the CommentView made in the constructor.
     */
    private val commentView = itemView as CommentView

    fun bind(item: CommentVo) {
        // A null userImage is sent as an empty string; since all four arguments are given, the
        // reply call goes to the four-argument onClickResponse.
        commentView.bind(
                imageAvatarUrl = item.userImage,
                username = item.userName,
                time = item.time.time,
                responses = item.answers,
                message = item.message,
                deleted = item.deleted,
                onClickReplay = { listener.onClickResponse(
                        id = item.id,
                        userName = item.userName,
                        message = item.message,
                        userImage = item.userImage.orEmpty()
                ) },
                onClickShare = { listener.onClickShare(
                        userName =  item.userName,
                        message = item.message
                ) },
                onClickReplies = { listener.onClickReplies(item.id) }
        )
    }

}
