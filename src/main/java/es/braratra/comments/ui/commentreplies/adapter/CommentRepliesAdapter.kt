/*
 * Feeds a RecyclerView with one header row for the parent comment, followed by one row per reply.
 * Position 0 is always the header type and every later position p binds items[p - 1]. Both holder
 * types get the same listener, so all row clicks reach one receiver.
 */
package es.braratra.comments.ui.commentreplies.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.ui.models.AnswerVo

class CommentRepliesAdapter(
    private val comment: AnswerVo,
    private val listener: CommentRepliesListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<AnswerVo> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // Any new list rebinds every row, with no diffing, even if the list contents are
            // unchanged.
            notifyDataSetChanged()
        }

    // One extra row for the header showing the original comment
    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) HEADER_TYPE else ITEM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header always binds the constructor comment, never an entry of items. For example,
        // with three replies, position 3 binds items[2].
        when (holder) {
            is ReplyHeaderViewHolder -> holder.bind(comment)
            is ReplyViewHolder -> holder.bind(items[position - 1])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_TYPE -> ReplyHeaderViewHolder(parent, listener)
            ITEM_TYPE -> ReplyViewHolder(parent, listener)
            else -> error("unknown viewType: $viewType")
        }
    }
}
