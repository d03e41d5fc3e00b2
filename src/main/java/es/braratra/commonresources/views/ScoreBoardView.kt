/*
 * Inflates scoreboard_view once and keeps its views in Binding. setData for football and
 * setBasketData for basketball each reduce a match to a state, championship, hour, time zone,
 * shown time and result for show, then fill the teams through showTeams. Basketball also builds
 * the quarters' table. show remembers the state and hour, so a later setTimeZone can rewrite a
 * pre-match hour. setHeader overwrites the championship line.
 */
package es.braratra.commonresources.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scoreboard.BasketMatch
import app.scoreboard.FootballMatch
import app.scoreboard.PeriodMatch
import app.scoreboard.PeriodResults
import com.bumptech.glide.Glide
import es.braratra.comments.R

/**
 * Scoreboard of a football or basketball match: championship, both teams with their emblems, the
 * result and the state (scheduled hour, match time or how it ended).
 */
class ScoreBoardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * show maps the break, penalty, finished, postponed, suspended, abandoned and cancelled states
     * to fixed strings, and PRE_MATCH and UNKNOWN to nothing. Every other state, including each
     * half, extension and quarter, shows the match time.
     */
    enum class MatchState {
        PRE_MATCH, PLAYING_NORMAL, PLAYING_PENALTIES, FIRST_TIME, SECOND_TIME, BREAK_TIME,
        FIRST_EXTENSION, SECOND_EXTENSION, FIRST_QUARTER, SECOND_QUARTER, THIRD_QUARTER,
        FOURTH_QUARTER, FINISHED_NORMAL, FINISHED_PENALTIES, SUSPENDED, ABANDONED, POSTPONED,
        CANCELLED, UNKNOWN
    }

    /**
     * setBasketData writes a period's ordinal before the time, so SECOND_PERIOD gives "2Q". NONE
     * shows the time alone.
     */
    enum class MatchPeriod { NONE, FIRST_PERIOD, SECOND_PERIOD, THIRD_PERIOD, FOURTH_PERIOD }

    class Binding(root: View) {
        /**
         * Each lookup uses !!, so a layout missing one of these ids throws during construction.
         */
        val championship: TextView = root.findViewById<TextView>(R.id.scoreboard_championship)!!
        val localTeamView: View = root.findViewById<View>(R.id.scoreboard_local_team)!!
        val visitorTeamView: View = root.findViewById<View>(R.id.scoreboard_visitor_team)!!
        val localEmblem: ImageView = root.findViewById<ImageView>(R.id.scoreboard_local_emblem)!!
        val visitorEmblem: ImageView = root.findViewById<ImageView>(R.id.scoreboard_visitor_emblem)!!
        val localName: TextView = root.findViewById<TextView>(R.id.scoreboard_local_name)!!
        val visitorName: TextView = root.findViewById<TextView>(R.id.scoreboard_visitor_name)!!
        val result: TextView = root.findViewById<TextView>(R.id.scoreboard_result)!!
        val state: TextView = root.findViewById<TextView>(R.id.scoreboard_state)!!
        /** The basketball quarters, a header and one row per team (ScoreBoardAdapter). */
        val periods: RecyclerView = root.findViewById<RecyclerView>(R.id.scoreboard_periods)!!
        /** The calendar's two taps on a row: the home side and the away side. */
        val matchContainer: View = localTeamView
        val actionButton: View = visitorTeamView
    }

    /**
     * Set in init; every method still returns without effect while it is null.
     */
    var binding: Binding? = null

    /** The shown state and hour, which a later time zone completes. */
    private var shownState = MatchState.UNKNOWN
    private var shownHour = ""

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // this view's child and Binding searches inside it.
        LayoutInflater.from(context).inflate(R.layout.scoreboard_view, this, false).apply {
            addView(this)
            binding = Binding(this)
        }
    }

    internal fun setData(match: FootballMatch) {
        // Penalties are added only while they are being taken or after a penalty finish, for
        // example "1 - 1 (4 - 3)". Other states show just "1 - 1".
        val penalties = if (match.state == MatchState.PLAYING_PENALTIES || match.state == MatchState.FINISHED_PENALTIES) {
            " (${match.localPenalties} - ${match.visitorPenalties})"
        } else {
            ""
        }
        show(match.state, match.championship, match.hour, match.timeZone, match.matchTime,
            "${match.localResult} - ${match.visitorResult}$penalties")
        showTeams(match.localTeamName, match.localTeamEmblem, match.visitorTeamName, match.visitorTeamEmblem)
    }

    /** A manual scoreboard shows its match time as it comes; the others show the period too. */
    internal fun setBasketData(match: BasketMatch, manual: Boolean) {
        // For example, FIRST_PERIOD at 05:00 shows "1Q 05:00", while a manual scoreboard or NONE
        // shows "05:00". Short team names are used when they are not empty.
        val time = if (manual || match.period == MatchPeriod.NONE) match.matchTime else "${match.period.ordinal}Q ${match.matchTime}"
        show(match.state, match.championship, match.hour, match.timeZone, time,
            "${match.localResult} - ${match.visitorResult}")
        showTeams(match.localTeamShortName.ifEmpty { match.localTeamName }, match.localTeamEmblem,
            match.visitorTeamShortName.ifEmpty { match.visitorTeamName }, match.visitorTeamEmblem)
        showPeriods(match)
    }

    /**
     * The quarters' table under a basketball result: each team's points by quarter, the higher of
     * the two in bold, and its total; shown only once a quarter has been played.
     */
    private fun showPeriods(match: BasketMatch) {
        val views = binding ?: return
        // With no quarter scores from either team, the table is hidden and its rows are left as
        // they were.
        val shown = match.localPeriods.isNotEmpty() || match.visitorPeriods.isNotEmpty()
        views.periods.visibility = if (shown) View.VISIBLE else View.GONE
        if (!shown) return
        // A quarter is marked when it beats the other team's same quarter, or 0 when the other has
        // none yet. Local [20, 18] against visitor [22] marks false then true; a tie marks
        // neither.
        fun marked(own: List<PeriodMatch>, other: List<PeriodMatch>) = own.mapIndexed { index, period ->
            period.copy(highResult = period.result > (other.getOrNull(index)?.result ?: 0))
        }
        val adapter = ScoreBoardAdapter(match.state)
        views.periods.layoutManager = LinearLayoutManager(context)
        views.periods.adapter = adapter
        // The first PeriodResults uses its defaults. Each team row passes 1, the short or full
        // name, the marked quarters and the team's total.
        adapter.submitList(listOf(
            PeriodResults(),
            PeriodResults(1, match.localTeamShortName.ifEmpty { match.localTeamName },
                marked(match.localPeriods, match.visitorPeriods), match.localResult),
            PeriodResults(1, match.visitorTeamShortName.ifEmpty { match.visitorTeamName },
                marked(match.visitorPeriods, match.localPeriods), match.visitorResult)
        ))
    }

    private fun show(state: MatchState, championship: String, hour: String, timeZone: String, matchTime: String, result: String) {
        val views = binding ?: return
        shownState = state
        shownHour = hour
        views.championship.text = championship
        // Before the match, the result slot shows the hour and time zone, trimmed so an empty zone
        // leaves just "21:00".
        views.result.text = if (state == MatchState.PRE_MATCH) "$hour $timeZone".trim() else result
        views.state.text = when (state) {
            MatchState.PRE_MATCH, MatchState.UNKNOWN -> ""
            MatchState.BREAK_TIME -> context.getString(R.string.live_scoreboard_break)
            MatchState.PLAYING_PENALTIES -> context.getString(R.string.live_scoreboard_penalties)
            MatchState.FINISHED_NORMAL -> context.getString(R.string.live_scoreboard_finished)
            MatchState.FINISHED_PENALTIES -> context.getString(R.string.live_scoreboard_finished_penalties)
            MatchState.POSTPONED -> context.getString(R.string.live_scoreboard_postponed)
            MatchState.SUSPENDED, MatchState.ABANDONED -> context.getString(R.string.live_scoreboard_suspended)
            MatchState.CANCELLED -> context.getString(R.string.live_scoreboard_cancelled)
            else -> matchTime
        }
    }

    /** The header line above the teams (the calendar's group and sport); [id] names no view here. */
    fun setHeader(id: Long, header: String) {
        binding?.championship?.text = header
    }

    /** A match still to play shows its hour in [timeZone]. */
    fun setTimeZone(timeZone: String) {
        // Only a scoreboard last shown as PRE_MATCH changes: hour 21:00 with zone CET gives "21:00
        // CET". Before any show the state is UNKNOWN, so nothing happens.
        if (shownState == MatchState.PRE_MATCH) binding?.result?.text = "$shownHour $timeZone".trim()
    }

    private fun showTeams(localName: String, localEmblem: String, visitorName: String, visitorEmblem: String) {
        val views = binding ?: return
        views.localName.text = localName
        views.visitorName.text = visitorName
        // An empty emblem URL loads nothing, so the ImageView keeps whatever it showed before.
        if (localEmblem.isNotEmpty()) Glide.with(context).load(localEmblem).into(views.localEmblem)
        if (visitorEmblem.isNotEmpty()) Glide.with(context).load(visitorEmblem).into(views.visitorEmblem)
    }
}
