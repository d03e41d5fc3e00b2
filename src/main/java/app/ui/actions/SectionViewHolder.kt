/*
 * Wraps a GoalBinding as a RecyclerView row, with no bind logic of its own.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.GoalBinding

class SectionViewHolder(
    val binding: GoalBinding
) : RecyclerView.ViewHolder(binding.root)
