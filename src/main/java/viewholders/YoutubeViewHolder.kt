package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorWebExtendedBinding
import app.les.ViewEntity
import app.les2.HeaderStyle
import app.ui.actions.ActionClickHandler
import com.google.gson.internal.b_2
import es.eltavia.prisacom.`as`.R

/**
 * The live text's YouTube card (youtube_item_les_layout): the title, the description and the video's
 * page (youtube_share of its id) in the web view. The binding holds the views in FeedAdapter's order:
 * tvDescription is the date view, tvMinute the description, wvNews the player, viewFeedBackLine the
 * mask over it, whose click hands the video's id to the page's youtubeAction, ivNews the share icon.
 */
class YoutubeViewHolder(val binding: AuthorWebExtendedBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.ActionViewEntity, config: HeaderStyle?) {
        binding.tvTitle.text = item.title
        binding.tvMinute.text = item.description
        binding.tvDescription.visibility = View.GONE
        binding.ivAuthor.visibility = if (item.pinned) View.VISIBLE else View.GONE
        binding.authorView.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
        binding.wvNews.loadUrl(binding.root.context.getString(R.string.youtube_share, item.actionUrl))
        binding.viewFeedBackLine.setOnClickListener(ActionClickHandler(0, config, item))
        // The share icon shares that page's link (app.ui.actions.ClickListener's kind 0, left out).
        binding.ivNews.setOnClickListener { b_2.A(it.context, it.context.getString(R.string.youtube_share, item.actionUrl)) }
    }
}
