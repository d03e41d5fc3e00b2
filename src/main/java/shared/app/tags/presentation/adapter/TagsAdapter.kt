/*
 * Shows the tag page's news as plain title rows: submitItems replaces the whole list and redraws
 * every row, and a tapped row logs its news's address before passing the news on.
 */
package shared.app.tags.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.article.NewsPagerItem
import app.share.KeyValueStore
import logging.Logger

/**
 * The news of the tag page, one title a row; a tap hands the news to [onTap].
 *
 * @param tags the tags the page was opened with.
 */
class TagsAdapter(
    private val customLog: Logger,
    private val sessionData: KeyValueStore,
    val tags: List<String>,
    private val onTap: (NewsPagerItem) -> Unit
) : RecyclerView.Adapter<TagsAdapter.NewsViewHolder>() {

    /**
     * The adapter holds its own list; submitItems copies the given news into it, so later changes
     * to the caller's list don't reach the rows.
     */
    private val items = mutableListOf<NewsPagerItem>()

    fun submitItems(news: List<NewsPagerItem>) {
        items.clear()
        items.addAll(news)
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = NewsViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: NewsViewHolder, position: Int) {
        val news = items[position]
        holder.title.text = news.title
        // The listener is set again on each bind, so a recycled row reports the news it shows now
        // rather than the one it showed before.
        holder.title.setOnClickListener {
            customLog.log("Tag news tapped: ${news.urlNews}")
            onTap(news)
        }
    }

    class NewsViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
