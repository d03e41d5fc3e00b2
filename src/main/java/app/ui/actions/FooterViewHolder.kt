/*
 * Wraps a FooterBinding as a RecyclerView row without bind logic.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.FooterBinding

class FooterViewHolder(val binding: FooterBinding) :
    RecyclerView.ViewHolder(binding.root)
