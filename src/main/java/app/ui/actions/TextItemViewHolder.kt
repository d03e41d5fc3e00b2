/*
 * Holds an EmptyItemBinding's root as a row with no binding logic.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.EmptyItemBinding

class TextItemViewHolder(val binding: EmptyItemBinding) :
    RecyclerView.ViewHolder(binding.root)
