/*
 * Binds one reply into a CommentView built in code rather than inflated. The reply's data and
 * three click callbacks go to the view in one call. Its answer type then decides which thread
 * connector lines appear above and below it. An author badge shows when the reply belongs to the
 * original author.
 */
package es.braratra.comments.ui.commentreplies.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.ui.models.AnswerType
import es.braratra.comments.ui.models.AnswerVo
import es.braratra.commonresources.views.CommentView

class ReplyViewHolder(parent: ViewGroup, private val listener: CommentRepliesListener) :
    RecyclerView.ViewHolder(CommentView(parent.context)) {

    /**
     * The constructor builds itemView as a CommentView, so this cast always holds.
     */
    private val commentView: CommentView = itemView as CommentView

    fun bind(item: AnswerVo) {
        commentView.prepareViews(
            userImage = item.userImage,
            userName = item.userName,
            datePublished = item.time.time,
            numberOfAnswers = item.answers,
            message = item.message,
            deleted = item.deleted,
            onReplyClickListener = {
                listener.onClickResponse(item.id, item.userName, item.message, item.userImage)
            },
            onShareClickListener = {
                listener.onClickShare(item.userName, item.message)
            },
            onNumberOfAnswersClickListener = {
                listener.onClickReplies(item.id)
            }
        )
        // The pair holds the top and bottom line visibility. For example, FIRST hides the top line
        // and shows the bottom, so the thread line starts below this reply. LAST does the reverse.
        val (topLine, bottomLine) = when (item.type) {
            AnswerType.NONE -> View.GONE to View.GONE
            AnswerType.FIRST -> View.GONE to View.VISIBLE
            AnswerType.MIDDLE -> View.VISIBLE to View.VISIBLE
            AnswerType.LAST -> View.VISIBLE to View.GONE
        }
        commentView.topLineView.visibility = topLine
        commentView.bottomLineView.visibility = bottomLine
        // The badge is set on every bind, so a recycled row never keeps the previous reply's
        // badge.
        commentView.originalAuthorView.visibility = if (item.isOriginalAuthor) View.VISIBLE else View.GONE
    }

}
