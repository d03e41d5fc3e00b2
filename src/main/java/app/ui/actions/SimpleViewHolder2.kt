/*
 * Wraps a last results item binding in a view holder for callers.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.LastResultsItemBinding

class SimpleViewHolder2 internal constructor(val binding: LastResultsItemBinding) :
  RecyclerView.ViewHolder(binding.root)
