/*
 * Shows a fixed list of MatchStatsRow entries in a RecyclerView, where each entry's type number
 * picks its layout: header, stats row, bottom space or a bare view. getItemViewType passes that
 * number to onCreateViewHolder, which inflates the matching holder. onBindViewHolder then fills
 * that holder from the entry at the same position. The list is taken at construction and nothing
 * here changes it.
 */
package app.classification.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.zone.ClassificationBottomSpaceBinding
import app.binding.zone.PlaceholderOverlayBinding
import app.binding.zone.StatsRowBinding
import classification2.MatchStatsRow

class ClassificationStatsAdapter(private val items: List<MatchStatsRow>) :
    RecyclerView.Adapter<ClassificationStatsAdapter.BaseViewHolder>() {

    abstract class BaseViewHolder(value: View) : RecyclerView.ViewHolder(value)
    class HeaderViewHolder(val binding: PlaceholderOverlayBinding) : BaseViewHolder(binding.root)
    class StatsRowViewHolder(val binding: StatsRowBinding) : BaseViewHolder(binding.root)
    class SpaceViewHolder(value: View) : BaseViewHolder(value)
    class EmptyViewHolder(value: View) : BaseViewHolder(value)

    override fun getItemCount(): Int = items.size

    /**
     * The number comes straight from the row, so it must be one of the values handled in
     * onCreateViewHolder, or the row gets an empty view.
     */
    override fun getItemViewType(position: Int): Int = items[position].type

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int
    ) {
        // Each holder kind is bound only if the row at that position has the matching subclass;
        // otherwise the holder keeps whatever it showed before.
        when (holder) {
            is StatsRowViewHolder -> (items[position] as? MatchStatsRow.Item)?.let { row ->
                val binding = holder.binding
                binding.stat1.text = row.played
                binding.stat2.text = row.won
                binding.stat3.text = row.drawn
                binding.stat4.text = row.lost
                binding.stat5.text = row.goalsFor
                binding.stat6.text = row.goalsAgainst
            }
            is HeaderViewHolder -> (items[position] as? MatchStatsRow.Header)?.let {
                // The header only toggles its name view here, and an empty group name hides it
                // with GONE so it takes no space.
                holder.binding.tvGroupName.visibility = if (it.groupName.isNotEmpty()) View.VISIBLE else View.GONE
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = when (viewType) {
        0 -> {
            HeaderViewHolder(PlaceholderOverlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        1 -> {
            StatsRowViewHolder(StatsRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        2 -> SpaceViewHolder(
            ClassificationBottomSpaceBinding.inflate(LayoutInflater.from(parent.context), parent).root
        )
        else -> EmptyViewHolder(View(parent.context))
    }
}
