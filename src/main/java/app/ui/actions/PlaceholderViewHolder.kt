/*
 * Wraps a PlaceholderItemBinding as a RecyclerView row, with no bind logic of its own.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.PlaceholderItemBinding

class PlaceholderViewHolder(val binding: PlaceholderItemBinding) : RecyclerView.ViewHolder(binding.root)
