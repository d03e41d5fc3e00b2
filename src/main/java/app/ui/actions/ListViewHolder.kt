/*
 * Wraps an NflLesItemBinding as a RecyclerView row and exposes the binding for callers to fill.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.NflLesItemBinding

class ListViewHolder(val binding: NflLesItemBinding) : RecyclerView.ViewHolder(binding.root)
