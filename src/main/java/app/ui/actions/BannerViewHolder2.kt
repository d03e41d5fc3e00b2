package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.LesItemBinding

/**
 * This holder has no bind method; callers fill the views through binding.
 */
class BannerViewHolder2(val binding: LesItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /** FeedAdapter's view type of the default card. */
        const val VIEW_TYPE = 0
    }
}
