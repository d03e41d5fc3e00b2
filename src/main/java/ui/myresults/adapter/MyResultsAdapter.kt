/*
 * Shows section headers, finished matches and upcoming matches in one RecyclerView, and reports a
 * tapped team's name through onItemClick. getItemViewType maps each item's subtype to a number,
 * and onCreateViewHolder inflates the layout for that number. onBindViewHolder then sends the
 * holder to a bind method that casts the item back to its subtype, so these three mappings must
 * stay in step. Items arrive through ListAdapter.submitList and are diffed by ResultDiffCallback.
 * Dates are formatted per row in the device's first configured locale.
 */
package ui.myresults.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.myzone.ItemMatchMyZoneDelayedBinding
import app.binding.myzone.ItemMatchMyZoneEndedBinding
import app.binding.myzone.ItemMyZoneMyResultsBinding
import app.results.MatchResultVo
import app.ui.utils.hide
import app.ui.utils.show
import com.bumptech.glide.Glide
import es.braratra.myzone.ui.models.MyZoneConfigurationTypeVo
import java.text.SimpleDateFormat
import java.util.Date

class MyResultsAdapter(
    val onItemClick: (String) -> Unit,
) : ListAdapter<MatchResultVo, RecyclerView.ViewHolder>(ResultDiffCallback()) {

    // View types: 0 = ended match, 1 = upcoming match, 2 = section header
    override fun getItemViewType(position: Int): Int {
        // The when has no else, so it compiles only while it covers every MatchResultVo subtype; a
        // new subtype also needs a number here and a branch in onCreateViewHolder.
        return when (currentList[position]) {
            is MatchResultVo.MyZoneResultsParentVo -> 2
            is MatchResultVo.MatchVo.EndedMatchVo -> 0
            is MatchResultVo.MatchVo.FuturedMatchVo -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's class rather than the view type, and throws
        // IllegalArgumentException for any holder class not listed.
        when (holder) {
            is HeaderViewHolder -> bindHeaderViewHolder(holder, position)
            is EndedMatchViewHolder -> bindEndedMatchViewHolder(holder, position)
            is FutureMatchViewHolder -> bindFutureMatchViewHolder(holder, position)
            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    private fun bindHeaderViewHolder(holder: HeaderViewHolder, position: Int) {
        val match = getItem(position) as MatchResultVo.MyZoneResultsParentVo
        holder.binding.label.text =
            if (match.type == MyZoneConfigurationTypeVo.COMPETITION) match.name else match.alias
        val image = holder.binding.image
        // Competition headers show their name, other types show their alias and image. Visibility
        // is set on both branches because rows are recycled, and a reused view would otherwise
        // keep its old image state.
        if (match.type != MyZoneConfigurationTypeVo.COMPETITION) {
            Glide.with(holder.itemView.context).load(Uri.parse(match.image)).into(image)
            image.show()
        } else {
            image.hide()
        }
    }

    private fun bindEndedMatchViewHolder(holder: EndedMatchViewHolder, position: Int) {
        val match = getItem(position) as MatchResultVo.MatchVo.EndedMatchVo
        Glide.with(holder.itemView.context)
            .load(match.visitorTeamLogo).into(holder.binding.visitorImage)
        Glide.with(holder.itemView.context)
            .load(match.localTeamLogo).into(holder.binding.localImage)
        // Listeners are reset on every bind so a recycled row reports the team names of the match
        // now bound.
        holder.binding.localContainer.setOnClickListener { onItemClick(match.localTeamName) }
        holder.binding.visitorContainer.setOnClickListener { onItemClick(match.visitorTeamName) }

        with(match) {
            if (competition.isNotEmpty()) holder.binding.league.text = matchDay
            // Null penalties become empty text so a recycled row drops the previous match's
            // penalty counts.
            holder.binding.localPenalties.text = localTeamPenalties?.toString() ?: ""
            holder.binding.visitorPenalties.text = visitorTeamPenalties?.toString() ?: ""
            holder.binding.league.text = competition
            holder.binding.localPoints.text = localTeamResult.toString()
            holder.binding.visitorPoints.text = visitorTeamResult.toString()
            holder.binding.localName.text = localTeamName
            holder.binding.visitorName.text = visitorTeamName

            holder.binding.state.text = this.state
            // Final league text: competition Liga with matchDay 5 gives "Liga Jornada 5,<weekday
            // dd month>" with no space after the comma, and an empty matchDay gives "Liga,<weekday
            // dd month>".
            holder.binding.league.text =
                if (matchDay.isNotEmpty()) "$competition Jornada $matchDay,${holder.formatDayName(this.timestamp)}"
                else "$competition,${holder.formatDayName(this.timestamp)}"
        }
    }

    private fun bindFutureMatchViewHolder(holder: FutureMatchViewHolder, position: Int) {
        val match = getItem(position) as MatchResultVo.MatchVo.FuturedMatchVo

        holder.binding.localContainer.setOnClickListener {
            onItemClick(match.localTeamName)
        }
        holder.binding.visitorContainer.setOnClickListener {
            onItemClick(match.visitorTeamName)
        }

        Glide.with(holder.itemView.context)
            .load(match.visitorTeamLogo)
            .into(holder.binding.visitorImage)

        Glide.with(holder.itemView.context)
            .load(match.localTeamLogo)
            .into(holder.binding.localImage)

        // The timestamp is in epoch milliseconds. clock gets a time such as 20:45, and hour gets
        // the time-zone name from pattern z, both in the device's default zone.
        holder.binding.clock.text = holder.formatWithPattern(match.timestamp, "HH:mm")
        holder.binding.hour.text = holder.formatWithPattern(match.timestamp, "z")
        holder.binding.localName.text = match.localTeamName
        holder.binding.visitorName.text = match.visitorTeamName
        // Same shape as ended matches but with a space after the comma, e.g. "Liga Jornada 5,
        // <weekday dd month>".
        holder.binding.league.text = if (match.matchDay.isNotEmpty())
            "${match.competition} Jornada ${match.matchDay}, ${
                holder.formatWithPattern(
                    match.timestamp,
                    "EEEE dd MMMM"
                )
            }"
        else match.competition + "," + holder.formatWithPattern(
            match.timestamp,
            "EEEE dd MMMM"
        )
        holder.binding.television.text = match.television
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflates with attachToRoot false because RecyclerView attaches the row itself.
        return when (viewType) {
            2 -> HeaderViewHolder(
                ItemMyZoneMyResultsBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            0 -> EndedMatchViewHolder(
                ItemMatchMyZoneEndedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            1 -> FutureMatchViewHolder(
                ItemMatchMyZoneDelayedBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            )

            else -> throw IllegalArgumentException("Invalid viewType $viewType")
        }
    }

    class ResultDiffCallback : DiffUtil.ItemCallback<MatchResultVo>() {
        override fun areItemsTheSame(oldItem: MatchResultVo, newItem: MatchResultVo): Boolean {
            // Only headers are matched, by key. Two match rows never count as the same item, so
            // each new list removes and reinserts match rows instead of updating them in place.
            return if (oldItem is MatchResultVo.MyZoneResultsParentVo && newItem is MatchResultVo.MyZoneResultsParentVo)
                oldItem.key == newItem.key
            else false
        }

        override fun areContentsTheSame(oldItem: MatchResultVo, newItem: MatchResultVo): Boolean {
            return if (oldItem is MatchResultVo.MyZoneResultsParentVo && newItem is MatchResultVo.MyZoneResultsParentVo)
                // DiffUtil calls this only after areItemsTheSame returned true, so in practice it
                // compares headers with equal keys using equals.
                oldItem == newItem
            else false
        }
    }

    inner class HeaderViewHolder(
        val binding: ItemMyZoneMyResultsBinding
    ) : RecyclerView.ViewHolder(binding.root)


    inner class EndedMatchViewHolder(
        val binding: ItemMatchMyZoneEndedBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /** The row's adapter, to which ui.alerts.OptionClickListener's kind 2 hands a team's id. */
        val adapter get() = this@MyResultsAdapter


        /**
         * Builds a new SimpleDateFormat on each call with the configuration's first locale, so
         * weekday and month names follow the device language.
         */
        fun formatDayName(time: Long): String {
            return SimpleDateFormat(
                "EEEE dd MMMM",
                itemView.context.resources.configuration.locales.get(0)
            ).run {
                format(Date(time))
            }
        }
    }

    inner class FutureMatchViewHolder(
        val binding: ItemMatchMyZoneDelayedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Works like formatDayName but takes the caller's pattern, such as "HH:mm" or "z".
         */
        fun formatWithPattern(time: Long, pattern: String): String {
            return SimpleDateFormat(
                pattern,
                itemView.context.resources.configuration.locales.get(0)
            ).run {
                format(Date(time))
            }
        }
    }
}
