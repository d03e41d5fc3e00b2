/*
 * ViewHolder whose item view is the root of the held OpinionViewHolderBinding.
 */
package app.viewholders

import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.OpinionViewHolderBinding

class BoundViewHolder(val binding: OpinionViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val NO_ID = 0
    }
}
