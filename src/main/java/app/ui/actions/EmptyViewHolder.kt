/*
 * Wraps a progress bar layout as a RecyclerView row with no bound data.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.ProgressBarBinding

class EmptyViewHolder(val binding: ProgressBarBinding) :
    RecyclerView.ViewHolder(binding.root)
