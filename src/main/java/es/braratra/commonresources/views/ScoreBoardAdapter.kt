/*
 * Shows a basketball scoreboard as a RecyclerView list of PeriodResults, where each item's type
 * picks either a header row or a score row. ListAdapter diffs each submitted list through
 * ScoreBoardDiffCallback. onCreateViewHolder then builds the holder for the item's type, and
 * onBindViewHolder fills score rows with the team name, up to four period results and the total.
 * The match state given at construction is read on every bind to color the total, and it cannot
 * change for the adapter's lifetime.
 */
package es.braratra.commonresources.views

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.viewbinding.ViewBindings
import app.viewbinding.ItemBasketballScoreboardHeaderBinding
import app.viewbinding.ScoreboardItemBinding
import es.braratra.comments.R
import app.scoreboard.PeriodResults
import app.ui.utils.setFont

/**
 * Items come only from submitList, and getItem reads the list the differ has applied, so positions
 * follow the most recent list that has finished diffing.
 */
class ScoreBoardAdapter(private val state: ScoreBoardView.MatchState) :
    ListAdapter<PeriodResults, ScoreBoardViewHolder>(ScoreBoardDiffCallback()) {
    /**
     * The item's own type field drives holder creation, so each PeriodResults decides whether it
     * shows as a header or as a score row.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onBindViewHolder(viewHolder: ScoreBoardViewHolder, position: Int) {

        // Header rows take no data from the item, so binding them does nothing and their content
        // comes only from the inflated layout.
        if (viewHolder is ScoreBoardViewHolder.HeaderViewHolder) {

        } else if (viewHolder is ScoreBoardViewHolder.ScoreRowViewHolder) {
            val item = getItem(position)
            val views = viewHolder.binding
            views.tvTeam.text = item.shortName

            // Periods map by position to the four quarter TextViews, and indices 4 and above match
            // no branch, so they are not shown. For periods [25, 18], only the first and second
            // quarter views are written. Each branch sets the font every time because a recycled
            // holder may still carry bold from an earlier row.
            item.periods.forEachIndexed { index, periodMatch ->
                when (index) {
                    0 -> {
                        views.tvFirstQuarter.text = "${periodMatch.result}"
                        if (periodMatch.highResult) {
                            views.tvFirstQuarter.setFont(R.font.montserrat_bold)
                        } else {
                            views.tvFirstQuarter.setFont(R.font.montserrat_regular)
                        }
                    }
                    1 -> {
                        views.tvSecondQuarter.text = "${periodMatch.result}"
                        if (periodMatch.highResult) {
                            views.tvSecondQuarter.setFont(R.font.montserrat_bold)
                        } else {
                            views.tvSecondQuarter.setFont(R.font.montserrat_regular)
                        }
                    }
                    2 -> {
                        views.tvThirdQuarter.text = "${periodMatch.result}"
                        if (periodMatch.highResult) {
                            views.tvThirdQuarter.setFont(R.font.montserrat_bold)
                        } else {
                            views.tvThirdQuarter.setFont(R.font.montserrat_regular)
                        }
                    }
                    3 -> {
                        views.tvFourthQuarter.text = "${periodMatch.result}"
                        if (periodMatch.highResult) {
                            views.tvFourthQuarter.setFont(R.font.montserrat_bold)
                        } else {
                            views.tvFourthQuarter.setFont(R.font.montserrat_regular)
                        }
                    }
                }
            }
            // item.total is assigned directly as the text, while the period results go through a
            // string template.
            views.tvTotal.text = item.total

            // Red marks a match in normal play, and every other MatchState value shows the total
            // in brownish grey.
            if (state == ScoreBoardView.MatchState.PLAYING_NORMAL) {
                views.tvTotal.setTextColor(
                    ColorStateList.valueOf(
                        views.root.context.getColor(
                            R.color.red
                        )
                    )
                )
            } else {
                views.tvTotal.setTextColor(
                    ColorStateList.valueOf(
                        views.root.context.getColor(
                            R.color.brownish_grey
                        )
                    )
                )
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScoreBoardViewHolder {
        // Only view type 1 yields a score row. Any other value, including 0, falls through to the
        // header layout.
        return if (viewType != 1) {

            val view = ItemBasketballScoreboardHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent
            )
            ScoreBoardViewHolder.HeaderViewHolder(view)
        } else {
            // The row is inflated with attachToRoot false so RecyclerView can attach it itself,
            // while parent still supplies the layout params.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_basketball_scoreboard, parent, false)
            // Bind the row views by ID; a missing view fails with its resource name
            var missingId = R.id.lineSeparator
            // missingId is moved forward before each lookup, so when a lookup returns null the
            // throw below names exactly that view. If tvTeam is absent, for example, the chain
            // stops with missingId set to R.id.tvTeam.
            val lineSeparator: View? = ViewBindings.findChildViewById(view, R.id.lineSeparator)
            if (lineSeparator != null) {
                missingId = R.id.llHeader
                // llHeader must exist in the layout, but it is only checked and never passed to
                // the binding.
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.llHeader) != null) {
                    missingId = R.id.tvFirstQuarter
                    val tvFirstQuarter: TextView? = ViewBindings.findChildViewById(view, R.id.tvFirstQuarter)
                    if (tvFirstQuarter != null) {
                        missingId = R.id.tvFourthQuarter
                        val tvFourthQuarter: TextView? = ViewBindings.findChildViewById(view, R.id.tvFourthQuarter)
                        if (tvFourthQuarter != null) {
                            missingId = R.id.tvSecondQuarter
                            val tvSecondQuarter: TextView? = ViewBindings.findChildViewById(view, R.id.tvSecondQuarter)
                            if (tvSecondQuarter != null) {
                                missingId = R.id.tvTeam
                                val tvTeam: TextView? = ViewBindings.findChildViewById(view, R.id.tvTeam)
                                if (tvTeam != null) {
                                    missingId = R.id.tvThirdQuarter
                                    val tvThirdQuarter: TextView? = ViewBindings.findChildViewById(view, R.id.tvThirdQuarter)
                                    if (tvThirdQuarter != null) {
                                        missingId = R.id.tvTotal
                                        val tvTotal: TextView? = ViewBindings.findChildViewById(view, R.id.tvTotal)
                                        if (tvTotal != null) {
                                            // The cast assumes the inflated root is a
                                            // ConstraintLayout and throws ClassCastException
                                            // otherwise.
                                            val binding = ScoreboardItemBinding(
                                                view as ConstraintLayout,
                                                lineSeparator,
                                                tvFirstQuarter,
                                                tvFourthQuarter,
                                                tvSecondQuarter,
                                                tvTeam,
                                                tvThirdQuarter,
                                                tvTotal
                                            )
                                            // Returning here is the only way out of the lookup
                                            // chain that does not reach the throw.
                                            return ScoreBoardViewHolder.ScoreRowViewHolder(binding)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached whenever any lookup failed. getResourceName turns the last stored ID into
            // its resource name for the message.
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
    }

    class ScoreBoardDiffCallback : DiffUtil.ItemCallback<PeriodResults>() {
        /**
         * Rows count as the same item when their shortName matches, and header items are compared
         * the same way.
         */
        override fun areItemsTheSame(oldItem: PeriodResults, newItem: PeriodResults): Boolean {
            return oldItem.shortName == newItem.shortName
        }

        override fun areContentsTheSame(oldItem: PeriodResults, newItem: PeriodResults): Boolean {
            // Contents are compared with ==, which calls PeriodResults.equals, so a changed period
            // or total rebinds the row only if equals sees the difference.
            return oldItem == newItem
        }
    }
}
