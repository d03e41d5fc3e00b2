package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.LinearLayoutBinding

/**
 * Has no bind step; the layout is shown as inflated.
 */
class SeparatorViewHolder(val binding: LinearLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
