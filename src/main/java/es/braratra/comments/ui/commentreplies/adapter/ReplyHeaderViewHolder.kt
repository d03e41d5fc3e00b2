/*
 * Renders the parent comment at the top of the replies list. It shows a circular avatar, the
 * author name, the reply count, and a relative timestamp. It then shows either the message as HTML
 * or a deleted notice. The share icon forwards the author and message to the listener. Views are
 * looked up lazily on the inflated row, and each bind overwrites every field.
 */
package es.braratra.comments.ui.commentreplies.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import es.braratra.comments.R
import es.braratra.comments.ui.models.AnswerVo
import java.util.Calendar
import app.ui.utils.setHtmlText

class ReplyHeaderViewHolder(parent: ViewGroup, private val listener: CommentRepliesListener) :
    RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.row_comment_reply_header, parent, false)
    ) {

    /**
     * Each view is found once on first use and then cached for later binds of this holder.
     */
    private val userImageIv: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.row__comment__reply_icon)
    }
    private val userNameTv: TextView by lazy {
        itemView.findViewById<TextView>(R.id.row__comment__reply_username)
    }
    private val timeTv: TextView by lazy {
        itemView.findViewById<TextView>(R.id.row__comment__reply_time)
    }
    private val messageTv: TextView by lazy {
        itemView.findViewById<TextView>(R.id.row__comment__reply_message)
    }
    private val numCommentsTv: TextView by lazy {
        itemView.findViewById<TextView>(R.id.row__comment__reply_num_comments)
    }
    private val shareIv: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.row__comment__reply_ic_share)
    }

    private val messageDeletedTv: TextView by lazy {
        itemView.findViewById<TextView>(R.id.row__comments__reply_message_deleted)
    }
    private val context: Context = itemView.context

    fun bind(item: AnswerVo) {
        // The default avatar stays visible until the image loads, and the result is cropped to a
        // circle.
        Glide.with(context)
            .load(item.userImage)
            .placeholder(R.drawable.app_avatar_default)
            .circleCrop()
            .into(userImageIv)
        userNameTv.text = item.userName
        numCommentsTv.text = item.answers.toString()
        // Measured against the clock at bind time with minute resolution, so the label changes
        // only when the row is rebound.
        val timeStamp = DateUtils.getRelativeTimeSpanString(
            item.time.time,
            Calendar.getInstance().timeInMillis,
            DateUtils.MINUTE_IN_MILLIS
        )
        timeTv.text = timeStamp
        // Both views are set in each branch so that a rebind cannot leave the previous item's
        // state showing.
        if (item.deleted) {
            messageDeletedTv.visibility = View.VISIBLE
            messageTv.visibility = View.GONE
        } else {
            messageDeletedTv.visibility = View.GONE
            messageTv.visibility = View.VISIBLE
            messageTv.setHtmlText(item.message)
        }
        // The click listener is replaced on every bind, so it always captures the item most
        // recently bound.
        shareIv.setOnClickListener {
            listener.onClickShare(item.userName, item.message)
        }
    }
}
