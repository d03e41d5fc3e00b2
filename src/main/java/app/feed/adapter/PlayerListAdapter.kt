/*
 * Shows News items through ListAdapter, which diffs each submitted list with PlayerDiffCallback
 * and returns the item for a position from getItem. Every row is a NewsViewHolder2, and
 * NewsViewHolder2.bind fills it with the item and the optional HeaderStyle.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding4.NewsItemLesBinding
import app.les2.HeaderStyle
import app.model.News
import app.ui.actions.NewsViewHolder2

class PlayerListAdapter(private val listener: HeaderStyle?) :
    ListAdapter<News, RecyclerView.ViewHolder>(PlayerDiffCallback()) {

    /**
     * Holders of another type are skipped without binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? NewsViewHolder2)?.let { NewsViewHolder2.bind(it, getItem(position), listener) }
    }

    /**
     * viewType is ignored because every row uses the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = NewsItemLesBinding.inflate(LayoutInflater.from(parent.context), parent)
        return NewsViewHolder2(inflate)
    }
}
