/*
 * Diff rules for Quote lists: two items are the same when they are equal, and their contents match
 * when their authors are equal.
 */
package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil

import app.model.Quote

class PositionDiffCallback : DiffUtil.ItemCallback<Quote>() {
    override fun areItemsTheSame(oldItem: Quote, newItem: Quote) = oldItem == newItem

    override fun areContentsTheSame(oldItem: Quote, newItem: Quote) = oldItem.author == newItem.author
}
