package viewholders

import androidx.recyclerview.widget.RecyclerView
import databinding.GoalLesLayoutBinding

/**
 * The live text's goal card; FeedAdapter fills its views through binding.
 */
class GoalViewHolder(val binding: GoalLesLayoutBinding) : RecyclerView.ViewHolder(binding.root)
