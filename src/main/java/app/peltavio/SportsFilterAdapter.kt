/*
 * Lists sports as rows with a title and an optional icon, marks the entry equal to itemSelected,
 * and passes tapped names to onItemSelected. iconResIds is indexed in step with items, so it needs
 * one entry per item, even for the catch-all row whose icon is never shown. itemSelected is fixed
 * at construction, so showing a new selection means building a new adapter.
 */
package app.peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.results.databinding.RowEmblemBinding
import es.eltavia.prisacom.`as`.R

class SportsFilterAdapter(
    private val items: List<String>,
    private val iconResIds: List<Int>,
    private val itemSelected: String,
    private val onItemSelected: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class SportViewHolder(
        val binding: RowEmblemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Captura el clic
            binding.rowEmbled.setOnClickListener {
                onItemSelected(items[bindingAdapterPosition])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            RowEmblemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SportViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as SportViewHolder
        val item = items[position]
        val isSelected = itemSelected == items[position]
        val icon = iconResIds[position]

        val binding = holder.binding
        binding.title.text = item
        if (item != "Todos" && item != "All") {
            binding.emblemImgRight.apply {
                visibility = View.VISIBLE
                setImageResource(icon)
            }
        } else {
            binding.emblemImgRight.visibility = View.GONE
        }
        // The left emblem is the selection mark.
        if (isSelected) {
            binding.emblemImgLeft.visibility = View.VISIBLE
        } else {
            binding.emblemImgLeft.visibility = View.GONE
        }

    }
}
