/*
 * Shows a list of CommentItem rows in a RecyclerView and turns every tap into a CommentAction
 * passed to navigationListener. Each item's viewType picks the holder built in onCreateViewHolder,
 * and onBindViewHolder then casts the item back to the subclass that holder expects, so an item's
 * viewType and its class must agree. CommentsDiffCallback lets ListAdapter work out list updates
 * from viewType, id and equality.
 */
package app.newsdetail.adapters

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.article.CommentItem
import app.article.CommentItem.CommentBody
import app.article.CommentItem.CommentsButton
import app.article.CommentItem.CommentsHeader
import app.binding.ActionPanelBinding as RowCommentsHeaderBinding
import app.binding.ButtonPairBinding as RowCommentsFooterBinding
import app.binding.RowCommentsButtonBinding
import app.matches.ClickAction
import app.matches.MatchViewHolderBase
import app.matches.NavigateAction
import app.matches.PlaceholderAction
import app.ui.utils.hide
import es.braratra.comments.R

/**
 * The adapter owns no navigation logic: each click only builds a CommentAction and hands it to
 * navigationListener.
 */
class CommentsAdapter(
    val navigationListener: (CommentAction) -> Unit
) : ListAdapter<CommentItem, MatchViewHolderBase>(CommentsDiffCallback()) {

    init {
        // Without stable ids, row identity comes only from CommentsDiffCallback.
        setHasStableIds(false)
    }

    /**
     * The value returned here is mapped back to a CommentItem.ViewType in onCreateViewHolder
     * through its value field.
     */
    override fun getItemViewType(index: Int) = getItem(index).viewType

    /**
     * Listeners are set again on every bind, so a recycled holder always acts on the item now at
     * its position. The casts throw if an item's class does not match the holder its viewType
     * produced.
     */
    override fun onBindViewHolder(holder: MatchViewHolderBase, position: Int) {
        when (holder) {
            is MatchViewHolderBase.CommentViewHolder -> {
                val item = getItem(position) as CommentBody
                // The content arguments are fixed constants, and only the three actions carry the
                // item and the listener.
                holder.commentView.bind(
                    null,
                    "",
                    0L,
                    0,
                    "",
                    false,
                    ClickAction(item, navigationListener),
                    NavigateAction(navigationListener),
                    PlaceholderAction(item, navigationListener)
                )
            }
            is MatchViewHolderBase.BindingViewHolder -> {
                val item = getItem(position) as CommentsHeader
                holder.actionPanelBinding.apply {
                    // The root's visibility is set on every bind because a recycled row may have
                    // been hidden for an earlier inactive item.
                    if (!item.isActive)
                        hide(this.getRoot())
                    else
                        this.getRoot().visibility = View.VISIBLE
                    captionText.text = "${item.comments}"
                    // Login state picks which group shows: for a logged-in user contentGroup is
                    // visible and footerGroup is hidden. The inactive branch below then hides
                    // both.
                    contentGroup.isVisible = item.isUserLogged
                    footerGroup.isVisible = !item.isUserLogged
                    if (!item.isActive) {
                        hide(contentGroup)
                        hide(footerGroup)
                        hide(captionText)
                        hide(logoImage)
                        hide(titleText)
                    } else {
                        captionText.visibility = View.VISIBLE
                        logoImage.visibility = View.VISIBLE
                        titleText.visibility = View.VISIBLE
                    }
                    primaryButton.setOnClickListener { navigationListener(CommentAction.ToCommentsTop) }
                    secondaryButton.setOnClickListener { navigationListener(CommentAction.ToLogin(toRegister = false)) }
                    tertiaryButton.setOnClickListener { navigationListener(CommentAction.ToLogin(toRegister = true)) }
                    subtitleText.setOnClickListener { navigationListener(CommentAction.ToCommentsHeader) }
                }
            }
            is MatchViewHolderBase.ButtonViewHolder -> {
                // This holder reads nothing from its item and only wires the second button.
                holder.buttonPairBinding.buttonTwo.setOnClickListener {
                    navigationListener(CommentAction.ToCommentsPage)
                }
            }
            is MatchViewHolderBase.GroupViewHolder -> {
                val item = getItem(position) as CommentsButton
                holder.buttonRowBinding.apply {
                    if (!item.isActive)
                        getRoot().visibility = View.GONE
                    else
                        getRoot().visibility = View.VISIBLE
                    // When numComments is null the format argument is an empty string, and 12
                    // gives "12".
                    val label = holder.itemView.context.getString(
                        R.string.see_number_comments,
                        item.numComments?.toString().orEmpty()
                    )
                    val context = holder.itemView.context
                    // The leading "#" is replaced by the comment icon
                    button.text = SpannableStringBuilder("#  $label").apply {
                        // The span covers index 0 to 1, only the first character, and the two
                        // spaces keep the icon apart from the label.
                        setSpan(
                            ImageSpan(context, R.drawable.icons_comment_outlined),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    if (!item.isActive)
                        button.visibility = View.GONE
                    else
                        button.visibility = View.VISIBLE
                    button.setOnClickListener {
                        // Only an item whose type is exactly "disqus" sends ToCommentsBottom, and
                        // any other type, null included, sends ToCommentsList.
                        navigationListener(if (item.type == "disqus") CommentAction.ToCommentsBottom else CommentAction.ToCommentsList)
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * A viewType that matches no enum value gets the holder of the last declared ViewType instead
     * of throwing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolderBase {
        // Unknown view types fall back to the last declared type
        val type = CommentItem.ViewType.values().firstOrNull { it.value == viewType }
            ?: CommentItem.ViewType.values().last()
        return when (type) {
            CommentItem.ViewType.HEADER -> MatchViewHolderBase.BindingViewHolder(
                RowCommentsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            CommentItem.ViewType.BODY -> MatchViewHolderBase.CommentViewHolder(parent.context)
            CommentItem.ViewType.BUTTON -> {
                return MatchViewHolderBase.GroupViewHolder(
                    RowCommentsButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            CommentItem.ViewType.FOOTER -> MatchViewHolderBase.ButtonViewHolder(
                RowCommentsFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            // The three placeholder types get a bare View, and onBindViewHolder leaves them alone
            // through its else branch.
            CommentItem.ViewType.LINK_PLACEHOLDER -> MatchViewHolderBase.PlainViewHolder(
                View(parent.context)
            )
            CommentItem.ViewType.IMAGE_PLACEHOLDER -> MatchViewHolderBase.PlainViewHolder(
                View(parent.context)
            )
            CommentItem.ViewType.AUTHOR_PLACEHOLDER -> MatchViewHolderBase.PlainViewHolder(
                View(parent.context)
            )
        }
    }

    /**
     * Both checks compare viewType first, so two items with the same id but different row kinds
     * count as different rows.
     */
    class CommentsDiffCallback : DiffUtil.ItemCallback<CommentItem>() {

        /**
         * Rows with equal contents are not rebound when the list changes.
         */
        override fun areContentsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean =
            oldItem.viewType == newItem.viewType && oldItem == newItem

        override fun areItemsTheSame(oldItem: CommentItem, newItem: CommentItem): Boolean =
            oldItem.viewType == newItem.viewType && oldItem.id == newItem.id
    }
}
