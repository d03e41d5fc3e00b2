package viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding4.AuthorRecyclerConstraintBinding

/**
 * The live text's quotes card (quote_les_layout); FeedAdapter fills its views and its list of quotes
 * through binding.
 */
class QuoteViewHolder(val binding: AuthorRecyclerConstraintBinding) : RecyclerView.ViewHolder(binding.root)
