/*
 * Wraps a HeaderBinding as a RecyclerView row without bind logic.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.HeaderBinding

class HeaderViewHolder(val binding: HeaderBinding) :
    RecyclerView.ViewHolder(binding.root)
