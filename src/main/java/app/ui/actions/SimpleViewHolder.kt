/*
 * Wraps a result group binding in a view holder for callers.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ResultGroupBinding

class SimpleViewHolder internal constructor(val binding: ResultGroupBinding) :
    RecyclerView.ViewHolder(binding.root)
