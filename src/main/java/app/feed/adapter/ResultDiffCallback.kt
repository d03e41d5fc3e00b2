package app.feed.adapter

import androidx.recyclerview.widget.DiffUtil
import app.les.ViewEntity

class ResultDiffCallback: DiffUtil.ItemCallback<ViewEntity>(){
	override fun areItemsTheSame(oldItem: ViewEntity, newItem: ViewEntity): Boolean {
		// Identity is id alone, so two entries sharing an id are treated as the same
		// row.
		return oldItem.id == newItem.id
	}

	override fun areContentsTheSame(oldItem: ViewEntity, newItem: ViewEntity): Boolean {
		return oldItem == newItem
	}
}
