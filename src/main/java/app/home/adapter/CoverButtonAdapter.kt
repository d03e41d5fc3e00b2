/*
 * Shows a list of CoverSectionVO entries as text buttons in a RecyclerView and passes the tapped
 * entry to the callback given to the constructor. Submitted lists are diffed by
 * ButtonDiffCallback, which matches rows by id and rebinds a row only when the two entries are not
 * equal.
 */
package app.home.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.carousel.CoverSectionVO
import es.braratra.comments.R

class CoverButtonAdapter constructor(
    private val listener: (CoverSectionVO) -> Unit
) : ListAdapter<CoverSectionVO, RecyclerView.ViewHolder>(ButtonDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        return ButtonViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_cover_button,parent,false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever builds ButtonViewHolder.
        val holder = holder as ButtonViewHolder
        val button = getItem(position)
        holder.button.text = button.title
        // The listener is set again on each bind, so a recycled view reports its current entry and
        // not the one it showed before.
        holder.itemView.setOnClickListener() {
            listener.invoke(button)
        }
    }

    class ButtonViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {
        val button: TextView = view.findViewById(R.id.my_zone_top_button)

        companion object {
            const val DEFAULT_INDEX = 0
        }
    }

    class ButtonDiffCallback : DiffUtil.ItemCallback<CoverSectionVO>() {

        override fun areItemsTheSame(
            oldItem: CoverSectionVO,
            newItem: CoverSectionVO
        ): Boolean {
            // The same id means the same row even if its title changed, and areContentsTheSame
            // then decides whether to rebind it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: CoverSectionVO,
            newItem: CoverSectionVO
        ): Boolean {
            // Relies on CoverSectionVO equality to skip rebinding unchanged rows.
            return oldItem == newItem
        }

    }
}
