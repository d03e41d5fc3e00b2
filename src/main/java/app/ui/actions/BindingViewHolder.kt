/*
 * Holds an ItemBinding and gives its root view to RecyclerView as the item view.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ItemBinding

class BindingViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root)
