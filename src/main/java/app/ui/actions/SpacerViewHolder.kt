/*
 * Wraps a MatchBinding as a row holder without bind logic, alongside a NONE constant of 0.
 */
package app.ui.actions

import androidx.recyclerview.widget.RecyclerView
import app.binding4.MatchBinding

class SpacerViewHolder(val binding: MatchBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val NONE = 0
    }
}
