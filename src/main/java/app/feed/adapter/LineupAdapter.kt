/*
 * Displays lineup entries in a RecyclerView, choosing each row's layout from the entry's type
 * through ContentTypes.typeOf. View type 0 gets a separator row, 2 gets a coach row, and any other
 * value gets a player row. The coach and player holders share the optional HeaderStyle. The entry
 * list is fixed when the adapter is built.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.binding4.CoachItemBinding as LineupCoachItemLayoutBinding
import app.binding4.ConstraintImageBinding as LineupPlayerItemLayoutBinding
import app.les2.HeaderStyle
import app.model.LineupEntry
import app.ui.actions.ItemViewHolder

import es.eltavia.prisacom.`as`.R

import types.ContentTypes

class LineupAdapter(
    items: ArrayList<LineupEntry>,
    private val listener: HeaderStyle?
) :
    RecyclerView.Adapter<ItemViewHolder<*>>() {
    /**
     * This is the same list object the caller passed in, exposed read-only, so later changes to
     * the caller's ArrayList show here without any change notification.
     */
    val items: List<LineupEntry> = items

    /**
     * Returns null instead of throwing: on a 3-entry list, index 3 or -1 gives null.
     */
    fun getItem(index: Int): LineupEntry? {
        return if (items.isNotEmpty()) {
            if (index in items.indices) items[index] else null
        } else {
            null
        }
    }
    /**
     * Unlike getItem, this indexes directly and throws for an out-of-range position; its result
     * must match the when cases in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = ContentTypes.typeOf(items[position].type)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<*> {
        return when (viewType) {
            0 -> {
                // The separator layout's root must be a ConstraintLayout, or the cast below throws
                // ClassCastException.
                val view  = LayoutInflater.from(parent.context).inflate(R.layout.lineup_position_separator_item_layout,
                    parent,
                    false
                )
                ItemViewHolder.EmptyViewHolder(
                    view as ConstraintLayout
                )
            }

            2 -> ItemViewHolder.CoachViewHolder(
                binding = LineupCoachItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

            else -> ItemViewHolder.PlayerStatsViewHolder(
                binding = LineupPlayerItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                listener
            )

        }
    }

    // Each row's holder was made for its entry's type, so it binds that entry.
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: ItemViewHolder<*>, position: Int) {
        (holder as ItemViewHolder<LineupEntry>).bind(items[position])
    }
}
