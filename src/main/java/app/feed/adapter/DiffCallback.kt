package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.ImageItem

class DiffCallback : DiffUtil.ItemCallback<ImageItem>() {
    /**
     * Items match only when fully equal, so any field change counts as a different item.
     */
    override fun areItemsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ImageItem, newItem: ImageItem): Boolean {
        return oldItem.url == newItem.url
    }
}
