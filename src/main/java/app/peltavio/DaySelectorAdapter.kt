/*
 * Shows a row of day labels, highlights the one equal to daySelected, and reports taps through
 * onDaySelected. items and listNumberDate are parallel lists: a tap at position i passes items[i]
 * and listNumberDate[i], so listNumberDate needs at least as many entries as items. The adapter
 * never changes daySelected itself, so the highlight moves only when the caller assigns it and
 * rebinds the rows.
 */
package app.peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import es.braratra.comments.R

class DaySelectorAdapter(
    private val items: List<String>,
    private val listNumberDate: List<String>,
    var daySelected: String,
    private val onDaySelected: (String, String) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val cellForRow: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_cover_button, parent, false)

        return DayViewHolder(cellForRow)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DayViewHolder
        val item = items[position]
        // Matching is by label text, so duplicate labels would all be highlighted together.
        val isSelected = daySelected == items[holder.bindingAdapterPosition]
        if (isSelected) {
            holder.itemCover.background =
                ContextCompat.getDrawable(holder.itemCover.context, R.drawable.day_selected_background)
        } else {
            holder.itemCover.background =
                ContextCompat.getDrawable(holder.itemCover.context, R.drawable.subsection_background)
        }
        holder.dayText.text = item

    }

    override fun getItemCount(): Int = items.size

    inner class DayViewHolder(
        view: View): RecyclerView.ViewHolder(view) {
        val dayText: TextView = view.findViewById(R.id.my_zone_top_button)
        val itemCover: View = view.findViewById(R.id.item_cover_background)
        init {
            itemCover.setOnClickListener {
                // Ignores taps on a row that no longer has an adapter position, such as one being
                // removed.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onDaySelected(items[bindingAdapterPosition], listNumberDate[bindingAdapterPosition])
                }
            }
        }
    }
}
