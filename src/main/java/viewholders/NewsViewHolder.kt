package viewholders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorRecyclerConstraintBinding
import app.feed.adapter.PlayerListAdapter
import app.les.ViewEntity
import app.les2.HeaderStyle

/**
 * The live text's news card (news_les_layout): the title, the description, the date and the list
 * of news. The binding holds the views in FeedAdapter's order: tvDescription is the date view,
 * tvMinute the description.
 */
class NewsViewHolder(val binding: AuthorRecyclerConstraintBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ViewEntity.PlayersViewEntity, config: HeaderStyle?) {
        binding.tvTitle.text = item.title
        binding.tvMinute.text = item.description
        binding.tvMinute.visibility = if (item.description.isEmpty()) View.GONE else View.VISIBLE
        binding.tvDescription.text = item.footer
        binding.tvDescription.visibility = if (item.footer.isEmpty()) View.GONE else View.VISIBLE
        binding.ivAuthor.visibility = if (item.pinned) View.VISIBLE else View.GONE
        binding.authorView.bind(item.secondaryText, item.primaryText, item.tertiaryText, config)
        binding.rvAuthorContent.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvAuthorContent.adapter = PlayerListAdapter(config).also { it.submitList(item.players) }
    }
}
