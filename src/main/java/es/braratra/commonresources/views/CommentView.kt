/*
 * init builds the whole view tree once. bind only forwards to prepareViews, which fills the tree
 * for one comment. Each prepareViews call resets the five-line cap, the deleted/visible split, the
 * see-more link and all three click listeners. This lets the same view be bound again to another
 * comment. The thread lines, the original-author badge and the text view stay public, so callers
 * can adjust them after binding.
 */
package es.braratra.commonresources.views

import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.utils.setHtmlText
import com.bumptech.glide.Glide
import es.braratra.comments.R

/**
 * One comment: the author's avatar, name and time, the message (cut to a few lines, with a
 * "see more" that opens it whole), or a note that it was deleted, and its actions: reply, share
 * and the number of answers, which opens them. The connector lines above and below and the
 * original-author badge are shown by the replies screen.
 */
class CommentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    val topLineView = View(context)
    val bottomLineView = View(context)
    private val avatarView = ImageView(context)
    private val userNameView = TextView(context)
    private val timeView = TextView(context)
    val originalAuthorView = TextView(context).apply { setText(R.string.comments_original_author) }
    val textView = TextView(context).apply { maxLines = MAX_LINES }
    private val seeMoreView = TextView(context).apply { setText(R.string.comments_see_more) }
    private val deletedView = TextView(context).apply { setText(R.string.comments_deleted) }
    private val replyView = TextView(context).apply { setText(R.string.comments_reply) }
    private val shareView = TextView(context).apply { setText(R.string.comments_share) }
    private val answersView = TextView(context)

    init {
        orientation = VERTICAL
        // A row of the comment lists, as wide as the list.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Each thread line is one dimen wide and eight times as tall, for example 2 px by 16 px.
        val line = resources.getDimensionPixelSize(R.dimen.comments_thread_line)
        topLineView.setBackgroundResource(R.color.comments_thread_line)
        bottomLineView.setBackgroundResource(R.color.comments_thread_line)
        addView(topLineView, LayoutParams(line, line * 8))
        val avatarSize = resources.getDimensionPixelSize(R.dimen.comments_avatar)
        // A new LinearLayout is horizontal by default, so the avatar, name, time and badge sit
        // side by side.
        addView(LinearLayout(context).apply {
            addView(avatarView, LayoutParams(avatarSize, avatarSize))
            addView(userNameView)
            addView(timeView)
            addView(originalAuthorView)
        })
        addView(textView)
        addView(seeMoreView)
        addView(deletedView)
        addView(LinearLayout(context).apply {
            addView(replyView)
            addView(shareView)
            addView(answersView)
        })
        addView(bottomLineView, LayoutParams(line, line * 8))
        originalAuthorView.visibility = View.GONE
        // Tapping opens the whole text and hides the link; the next prepareViews collapses the
        // text again.
        seeMoreView.setOnClickListener {
            textView.maxLines = Int.MAX_VALUE
            it.visibility = View.GONE
        }
    }

    fun bind(
        imageAvatarUrl: String?,
        username: String,
        time: Long,
        responses: Int,
        message: String,
        deleted: Boolean,
        onClickReplay: () -> Unit,
        onClickShare: () -> Unit,
        onClickReplies: () -> Unit
    ) = prepareViews(imageAvatarUrl, username, time, responses, message, deleted, onClickReplay, onClickShare, onClickReplies)

    fun prepareViews(
        userImage: String?,
        userName: String,
        datePublished: Long,
        numberOfAnswers: Int,
        message: String,
        deleted: Boolean,
        onReplyClickListener: () -> Unit,
        onShareClickListener: () -> Unit,
        onNumberOfAnswersClickListener: () -> Unit
    ) {
        Glide.with(context).load(userImage).placeholder(R.drawable.app_avatar_default).circleCrop().into(avatarView)
        userNameView.text = userName
        timeView.text = DateUtils.getRelativeTimeSpanString(datePublished, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS)
        // The count both picks the plural form and fills its placeholder, so 1 and 3 can read
        // differently.
        answersView.text = resources.getQuantityString(R.plurals.comments_answers, numberOfAnswers, numberOfAnswers)
        // A deleted comment keeps its place in the thread but shows neither its text nor actions.
        textView.visibility = if (deleted) View.GONE else View.VISIBLE
        deletedView.visibility = if (deleted) View.VISIBLE else View.GONE
        // Reply and share copy textView's visibility, so textView must be set first. The answers
        // count stays visible even on a deleted comment.
        replyView.visibility = textView.visibility
        shareView.visibility = textView.visibility
        if (!deleted) textView.setHtmlText(message)
        // Reset on every bind, so a row that see more expanded starts collapsed again.
        textView.maxLines = MAX_LINES
        // Decided by the length of the string as passed, before setHtmlText renders it, not by the
        // lines it fills. For example, 250 characters show the link and 200 do not.
        seeMoreView.visibility = if (!deleted && message.length > SHORT_MESSAGE) View.VISIBLE else View.GONE
        // setOnClickListener replaces the earlier listener, so only this bind's lambdas run.
        replyView.setOnClickListener { onReplyClickListener() }
        shareView.setOnClickListener { onShareClickListener() }
        answersView.setOnClickListener { onNumberOfAnswersClickListener() }
    }

    private companion object {
        /**
         * MAX_LINES is the collapsed height. SHORT_MESSAGE is the longest message, in characters,
         * that gets no see-more link.
         */
        const val MAX_LINES = 5
        const val SHORT_MESSAGE = 200
    }
}
