/*
 * Shows Quote rows through ListAdapter, which diffs each submitted list with PositionDiffCallback
 * and returns the quote for a position from getItem. Every row is a QuoteViewHolder over a
 * PositionRowBinding, and QuoteViewHolder.bind gets the quote and the optional HeaderStyle.
 */
package app.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.binding4.PositionRowBinding
import app.les2.HeaderStyle
import app.model.Quote
import app.ui.actions.QuoteViewHolder

class PositionListAdapter(private val listener: HeaderStyle?) :
    ListAdapter<Quote, RecyclerView.ViewHolder>(PositionDiffCallback()) {

    /**
     * A holder that is not a QuoteViewHolder is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? QuoteViewHolder)?.let { QuoteViewHolder.bind(it, getItem(position), listener) }
    }

    /**
     * There is one row kind, so viewType is not read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PositionRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )
        return QuoteViewHolder(binding)
    }
}
