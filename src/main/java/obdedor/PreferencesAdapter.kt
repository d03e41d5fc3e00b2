/*
 * Shows a list of interest configurations in a RecyclerView, one row per item with its type's
 * title above a comma-joined list of its interests. Rows are inflated from the text-pair binding,
 * and a click listener for the second panel is set once per holder when it is created.
 * DiffCallback compares two item lists by title for identity and by equality for content.
 */
package obdedor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.clicks.ItemClickListener

import app.binding.myzone.TextPairBinding as ItemMyObdeDorBinding

import app.results.MyZoneConfigurationInterest

class PreferencesAdapter(val itemClickHandler: (MyZoneConfigurationInterest) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backing list read by position in onBindViewHolder and getItemCount; whoever changes it must
     * notify the adapter.
     */
    val items: MutableList<MyZoneConfigurationInterest> = mutableListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so the cast always succeeds.
        holder as ViewHolder
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ViewHolder(
            ItemMyObdeDorBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    inner class ViewHolder(val binding: ItemMyObdeDorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        // The listener is attached once per holder and not on each bind; it receives index 1, the
        // adapter and this holder.
        init {
            binding.customView.secondPanel.setOnClickListener(
                ItemClickListener(1, this@PreferencesAdapter, this)
            )
        }

        fun bind(item: MyZoneConfigurationInterest) {
            binding.text.text = itemView.context.getString(item.type.titleRes)
            // An empty interest list hides the second line. Otherwise it is shown again, because
            // recycled views may have been hidden earlier.
            if (item.interests.isEmpty()) {
                binding.textBottom.visibility = View.GONE
            } else {
                // Example: interests A, B and C become "A, B, C".
                val accumulator = StringBuilder()
                item.interests.forEachIndexed { index, label ->
                    accumulator.append(if (index==0) label else ", $label")
                }
                binding.textBottom.text = accumulator.toString()
                binding.textBottom.visibility = View.VISIBLE
            }
        }
    }

    class DiffCallback(
        private val oldList: List<MyZoneConfigurationInterest>,
        private val newItems: List<MyZoneConfigurationInterest>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newItems.size

        /**
         * Rows count as the same item when their titles match, even if their other fields differ.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition].title == newItems[newItemPosition].title

        /**
         * Uses the item type's equals, so a changed interest list makes a row count as changed.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldList[oldItemPosition] == newItems[newItemPosition]
    }
}
