/*
 * Two holder kinds for the scoreboard list. The header keeps no reference to its binding, while
 * the score row exposes its binding so the adapter can fill the views.
 */
package es.braratra.commonresources.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.viewbinding.ItemBasketballScoreboardHeaderBinding
import app.viewbinding.ScoreboardItemBinding

sealed class ScoreBoardViewHolder(rootView:View):RecyclerView.ViewHolder(rootView)
{
    class HeaderViewHolder(binding: ItemBasketballScoreboardHeaderBinding):ScoreBoardViewHolder(binding.root)
    class ScoreRowViewHolder(val binding:ScoreboardItemBinding):ScoreBoardViewHolder(binding.root)
}
