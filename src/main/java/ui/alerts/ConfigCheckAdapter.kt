/*
 * Shows alert event options as labelled checkbox rows. Each row's container gets an
 * ActionClickListener built from its item and the adapter's callback. ListAdapter diffs each
 * submitted list with CheckDiffCallback, and the row label comes from the event code's ordinal.
 */
package ui.alerts

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemAlertMatchConfigBinding
import app.results.InterestDetail.CheckDetail
import app.ui.actions.ActionClickListener
import app.ui.listeners.AlertAction
import es.braratra.comments.R

class ConfigCheckAdapter(
    val callback: (AlertAction) -> Unit
) : ListAdapter<CheckDetail, ConfigCheckAdapter.CheckViewHolder>(CheckDiffCallback()) {

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            // Label follows the declaration order of the event type: start, end, then goals.
            labelText.text = when (item.eventCode.ordinal) {
                0 -> holder.itemView.context.getString(R.string.myzone_interests_start_of_match)
                1 -> holder.itemView.context.getString(R.string.myzone_interests_end_of_match)
                else -> holder.itemView.context.getString(R.string.myzone_interests_goals)
            }
            // The checkbox only mirrors item.checked. The container's listener is the only click
            // handling set here.
            checkBox.isChecked = item.checked
            frameContainer.setOnClickListener(ActionClickListener(item, callback))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val binding = ItemAlertMatchConfigBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CheckViewHolder(binding)
    }

    /**
     * As an inner class, each holder keeps a reference to this adapter.
     */
    inner class CheckViewHolder(val binding: ItemAlertMatchConfigBinding) : RecyclerView.ViewHolder(binding.root)

    class CheckDiffCallback: DiffUtil.ItemCallback<CheckDetail>() {

        /**
         * Rows match by titleRes, so two items that share a titleRes count as the same row. A
         * matched row whose items differ under equals is rebound in place rather than removed and
         * inserted.
         */
        override fun areItemsTheSame(oldItem: CheckDetail, newItem: CheckDetail) =
            oldItem.titleRes == newItem.titleRes

        override fun areContentsTheSame(oldItem: CheckDetail, newItem: CheckDetail) =
            oldItem == newItem
    }
}
