/*
 * Wraps an item binding in a view holder, exposing it to callers.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.JjooLesItemBinding

class GenericJjooViewHolder internal constructor(val binding: JjooLesItemBinding) :
  RecyclerView.ViewHolder(binding.root)
