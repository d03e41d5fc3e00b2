/*
 * Wraps a ProgressCardBinding as a RecyclerView row without bind logic.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ProgressCardBinding

class BannerViewHolder(val binding: ProgressCardBinding) : RecyclerView.ViewHolder(binding.root)
