/*
 * RecyclerView adapter over a list of MatchBo. The row at highlightPosition uses a MatchViewHolder
 * bound field by field through MatchView, and all other rows use RowMatchViewHolder. Both holder
 * types get the same logo callbacks, which receive the clicked row's position. Items and
 * highlightPosition are plain vars, and the adapter sends no change notifications itself.
 */
package app.match.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import match.model.MatchBo
import app.ui.row.RowMatchViewHolder

class MatchAdapter(
    val onLocalLogoClick: (Int) -> Unit,
    val onVisitorLogoClick: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Assigning a new list calls no notify method here.
     */
    var items = listOf<MatchBo>()
    var highlightPosition = 0
    override fun getItemCount() = items.size
    /**
     * View type 1 marks the highlighted row. With highlightPosition 0 and five items, position 0
     * is type 1 and positions 1 to 4 are type 0.
     */
    override fun getItemViewType(position: Int) = if (position == highlightPosition) 1 else 0
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        if (viewType == 0) RowMatchViewHolder(parent, onLocalLogoClick, onVisitorLogoClick)
        else MatchViewHolder(parent, onLocalLogoClick, onVisitorLogoClick)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is RowMatchViewHolder -> holder.bindMatch(items[position])
            is MatchViewHolder    -> holder.matchView
                                        .bind(items[position].state.toInt(),
                                            items[position].timestamp,
                                            items[position].localTeam.logo,
                                            items[position].localTeam.name,
                                            items[position].localTeam.result,
                                            items[position].localTeam.penalties,
                                            items[position].visitorTeam.logo,
                                            items[position].visitorTeam.name,
                                            items[position].visitorTeam.result,
                                            items[position].visitorTeam.penalties,
                                            items[position].televisions.joinToString(),
                                            items[position].competition
                                        )
        }
    }
}
