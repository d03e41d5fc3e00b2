/*
 * Groups the toggle-list holders under one base, where only SelectableViewHolder carries a binding
 * and a selected flag that starts false.
 */
package app.matches

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.FramePairBinding2

abstract class BaseToggleViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class SelectableViewHolder(val binding: FramePairBinding2) : BaseToggleViewHolder(binding.root) {
        var selected = false
    }

     class PlainToggleViewHolder(view: View) : BaseToggleViewHolder(view)
}
