/*
 * RecyclerView holder that keeps its ViewBinding and uses the binding's root as the item view.
 */
package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class BindingViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
