/*
 * Shows player data rows in a RecyclerView, with two row layouts that alternate by position.
 * getItemViewType gives each position a view type, and onCreateViewHolder inflates the matching
 * binding and holder. onBindViewHolder casts every holder to the shared abstract base, so both row
 * types fill a title from a string resource and a value text in the same way.
 */
package myzone.matchdata.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.bindings.ItemPlayerDataEvenBinding
import app.ui.bindings.ItemPlayerDataOddBinding
import app.player.PlayerDataItem

class MatchDataAdapter(private val items: ArrayList<PlayerDataItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Even positions use the "odd" layout (view type 0), odd positions the "even" one (view type 1)
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            // Inflated against the parent without attaching, so the root layout parameters from
            // the XML are applied against the RecyclerView.
            val binding = ItemPlayerDataOddBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            OddViewHolder(binding)
        } else {
            val binding = ItemPlayerDataEvenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EvenViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MatchViewHolder).bind(items[position])
    }

    override fun getItemCount() = items.size

    /**
     * Common base that lets onBindViewHolder bind either row type without checking its view type.
     */
    abstract class MatchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: PlayerDataItem)
    }

    class OddViewHolder(private val binding: ItemPlayerDataOddBinding) :
        MatchViewHolder(binding.root) {

        override fun bind(item: PlayerDataItem) {
            // titleRes must be a valid string resource id, or getString throws.
            binding.tvTitle.text = itemView.resources.getString(item.titleRes)
            binding.tvValue.text = item.value
        }
    }

    class EvenViewHolder(private val binding: ItemPlayerDataEvenBinding) :
        MatchViewHolder(binding.root) {

        override fun bind(item: PlayerDataItem) {
            binding.tvTitle.text = itemView.resources.getString(item.titleRes)
            binding.tvValue.text = item.value
        }
    }

}
