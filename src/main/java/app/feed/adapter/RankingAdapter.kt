/*
 * Lists ranking rows with position 0 as a header and every later position as a score row. Type 0
 * creates a TextRowViewHolder over the header layout, and any other type creates a ScoreViewHolder
 * over the row layout. Both holders get the optional HeaderStyle. Binding casts each holder to
 * BaseViewHolder<RowItem> and passes items[position], so the header is also bound from items[0].
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.binding4.RankingHeaderBinding as RankingHeaderItemLayoutBinding
import app.binding4.RankingRowBinding as RankingItemLayoutBinding
import app.les2.HeaderStyle
import app.model.RowItem
import app.ui.actions.BaseViewHolder
import app.ui.actions.ScoreViewHolder
import app.ui.actions.TextRowViewHolder

class RankingAdapter(
    private val items: List<RowItem>,
    private val listener: HeaderStyle?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Returns null for an empty list or a position past the end: with 4 items, position 4 gives
     * null because 4 > 3.
     */
    fun getItem(position: Int): RowItem? {
        return if (items.isEmpty()) {
            null
        } else {
            if (position <= items.size - 1) items[position] else null
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            0 -> {
                return TextRowViewHolder(
                    RankingHeaderItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener
                )
            }

            else -> {
                return ScoreViewHolder(
                    RankingItemLayoutBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    ),
                    listener
                )
            }
        }
    }

    /**
     * The type depends only on the position. With three items, positions 0, 1 and 2 give types 0,
     * 1 and 1, which is one header and two score rows, and a one-item list shows only the header.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<RowItem>).bind(items[position])
    }
}
