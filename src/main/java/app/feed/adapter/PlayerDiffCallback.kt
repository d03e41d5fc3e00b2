/*
 * Diff rules for News lists: two items are the same when they are equal, and their contents match
 * when their headlines are equal.
 */
package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil

import app.model.News

class PlayerDiffCallback : DiffUtil.ItemCallback<News>() {
    override fun areItemsTheSame(oldItem: News, newItem: News) : Boolean{
        return oldItem == newItem;
    }

    override fun areContentsTheSame(oldItem: News, newItem: News): Boolean {
        return oldItem.headline == newItem.headline;
    }
}
