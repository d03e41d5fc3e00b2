package viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.icons.IconResolver
import app.les2.HeaderStyle
import databinding.TextLesItemBinding

/**
 * The live text's text and post cards: FeedAdapter binds the author header, the holder the rest.
 */
class TextViewHolder(val binding: TextLesItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /** Shows the date and, when the entry is pinned, the pinned icon of the config's region. */
    fun bindContent(pinned: Boolean, config: HeaderStyle?, date: String?, type: String) {
        binding.tvDate.text = date
        binding.tvDate.visibility = if (date.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivPinned.visibility = if (pinned) View.VISIBLE else View.GONE
        if (config != null) binding.ivPinned.setImageResource(IconResolver.getDrawableId("pinned_icon", config.header))
    }
}
