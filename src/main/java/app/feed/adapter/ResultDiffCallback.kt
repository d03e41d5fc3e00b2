package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import app.les.ViewEntity

class ResultDiffCallback: DiffUtil.ItemCallback<ViewEntity>(){
	override fun areItemsTheSame(oldItem: ViewEntity, newItem: ViewEntity): Boolean {
		// Identity is entityId alone, so two entries sharing an entityId are treated as the same
		// row.
		return oldItem.entityId == newItem.entityId
	}

	override fun areContentsTheSame(oldItem: ViewEntity, newItem: ViewEntity): Boolean {
		return oldItem.entityId == newItem.entityId
	}
}
