/*
 * DiffUtil callback for TeamStanding: items match by equals, and matched items count as unchanged
 * when their teamName is equal.
 */
package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import app.model.TeamStanding

class DiffCallback : DiffUtil.ItemCallback<TeamStanding>() {
    override fun areItemsTheSame(oldItem: TeamStanding, newItem: TeamStanding): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: TeamStanding, newItem: TeamStanding): Boolean {
        return oldItem.teamName == newItem.teamName
    }
}
