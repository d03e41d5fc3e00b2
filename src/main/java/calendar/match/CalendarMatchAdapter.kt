/*
 * Shows a list of LiveState matches as scoreboard rows in a RecyclerView. onCreateViewHolder
 * inflates each row from calendar_match_item and wraps its ScoreBoardLayoutBinding in a
 * MatchViewHolder. onBindViewHolder then fills the scoreboard through ScoreBoardMapper, builds a
 * header from the group letter in groups plus the sport name, and attaches click dispatchers that
 * hand the match id or URL to the click handler. getItemCount reads the current size of matches,
 * which callers can replace at any time.
 */
package calendar.match

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ClickDispatcher
import app.calendar.CalendarActionHandler
import app.navigation.NavigationEvent
import app.scoreboard2.ScoreBoardMapper
import binding.ScoreBoardLayoutBinding
import entity.LiveState
import es.eltavia.prisacom.`as`.R
import java.util.Locale

class CalendarMatchAdapter(
    private val groups: Map<Int, String>,
    onItemClick: CalendarActionHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val onItemClick: (NavigationEvent) -> Unit = onItemClick

    /**
     * Assigning a new list triggers no notify call in this class.
     */
    var matches: List<LiveState> = emptyList<LiveState>()

    override fun getItemCount(): Int {
        return matches.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates MatchViewHolder.
        val binding = (holder as MatchViewHolder).binding
        val match = matches[position]
        binding.sbvScoreboard.setData(ScoreBoardMapper.toScoreBoardData(match))
        if (match.hasScore) {
            val groupId = match.groupId
            // Ids of zero or below skip the lookup, and an id absent from groups also gives null,
            // so both fall back to the sport-only header. For example, groupId 3 mapped to "a"
            // with sportName "Fútbol" gives "GRUPO A - FÚTBOL".
            val groupLetter = if (groupId > 0) groups.get(groupId) else null
            if (groupLetter != null) {
                binding.sbvScoreboard.setHeader(
                    0L, ("GRUPO " + groupLetter.uppercase(Locale.ROOT)) + " - "
                            + match.sportName.uppercase(Locale.ROOT)
                )
            } else {
                binding.sbvScoreboard.setHeader(
                    0L,
                    match.sportName.uppercase(Locale.ROOT)
                )
            }
        } else {
            binding.sbvScoreboard.setTimeZone("")
        }
        // If the scoreboard's binding is null, neither listener is attached for this row. Taps on
        // the whole row send the match id, while the action button sends the match URL.
        binding.sbvScoreboard.binding?.matchContainer?.setOnClickListener(
            ClickDispatcher(
                2,
                onItemClick,
                match.matchId
            )
        )
        binding.sbvScoreboard.binding?.actionButton?.setOnClickListener(
            ClickDispatcher(
                2,
                onItemClick,
                match.matchUrl
            )
        )

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflating with attachToRoot false leaves attaching the row to RecyclerView.
        return MatchViewHolder(
            ScoreBoardLayoutBinding.bind(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.calendar_match_item, parent, false
                )
            )
        )
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the scoreboard view directly.
     */
    internal class MatchViewHolder(val binding: ScoreBoardLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)
}
