/*
 * Binds rows of a sports results list: an abstract RecyclerView.ViewHolder base with nested
 * holders, each wrapping one generated view binding. A holder with logic has a bind method that
 * takes one result model (driver classification, motor session, tennis, cycling stage or live
 * group, basketball or football event). The method writes texts, fonts, colors, visibility and
 * images into that binding. Branches are chosen by case-sensitive string codes such as
 * EVENT_STATE_* states, session types and period codes. Holders are reused for other items, so
 * most bind methods reset the views they may change before branching. Click handlers pass a
 * MatchAction to the listener lambda the caller supplies.
 */
package app.peltavio

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.alerts.ui.ColorUtils
import app.results.databinding.RowCompetitionTitleBinding
import app.results.databinding.RowResultsCyclingBinding
import app.results.databinding.RowResultsBinding
import app.results.databinding.RowResultsCyclingItemBinding
import app.results.databinding.RowResultsMotorBinding
import app.results.databinding.RowResultsPilotBinding
import app.results.databinding.RowResultsTennisBinding
import app.results.format.formatDuration
import app.results.format.formatHourMinute
import app.results.format.formatLapTime
import app.results.format.formatOffset
import app.results.format.formatSessionType
import app.results.format.formatTimeZoneAbbreviation
import app.results.model.Result.ResultBasketballEvent
import app.results.model.Result.ResultClassificationDTO
import app.results.model.Result.ResultCyclingEvent
import app.results.model.Result.ResultCyclingLiveRace
import app.results.model.Result.ResultFootballEvent
import app.results.model.Result.ResultMotorEvent
import app.results.model.Result.ResultTennisEvent
import app.ui.utils.hide
import app.ui.utils.makeInvisible
import app.ui.utils.setFont
import app.ui.utils.show
import com.bumptech.glide.Glide
import es.braratra.comments.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import localization.LocaleProvider
import ui.alerts.OptionClickListener

/**
 * Common supertype for every row holder below, so they can all be handled as one ViewHolder type;
 * it adds no behaviour, and each subclass passes its binding's root up as itemView.
 */
abstract class ResultViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Row for one driver or rider classification entry: photo, name, team abbreviation, position
     * and a time column whose content depends on the session type.
     */
    class DriverResultViewHolder(
        private val binding: RowResultsPilotBinding
    ) : ResultViewHolder(binding.root) {

        fun bindDriver(
            result: ResultClassificationDTO,
            hideDivider: Boolean,
            listener: (MatchAction) -> Unit
        ) {
            val timeText: String?
            val resultPosition = result.position
            binding.run {
                // INVISIBLE rather than GONE keeps the divider's space in the layout, so hiding it
                // does not shift the row's other views.
                divider.visibility = if (hideDivider) View.INVISIBLE else View.VISIBLE
                // Glide binds the request to the item view's context; when the holder is reused, a
                // new load into image replaces the earlier one.
                Glide.with(itemView.context)
                    .load(result.image)
                    .into(image)
                nameText.text = result.name
                val sportType = result.competitionType
                val eventType = result.eventType
                // Marks podium names: semibold for positions 1–3 when eventType is "RACE" or
                // competitionType is "MOTORCYCLE", semibold for position 1 in "QUALIFYING",
                // regular otherwise. Because the first test ignores eventType when the sport is
                // MOTORCYCLE, a motorcycle qualifying row at position 2 is still semibold. A null
                // position skips this block, so the font is left as it was.
                resultPosition?.let { position ->
                    when {
                        (eventType.equals(
                            "RACE",
                            ignoreCase = false
                        ) || sportType.equals(
                            "MOTORCYCLE",
                            ignoreCase = false
                        ))
                                && position <= 3
                        -> nameText.setFont(R.font.sourcesanspro_semibold)

                        eventType.equals(
                            "QUALIFYING",
                            ignoreCase = false
                        ) && position == 1L -> {
                            nameText.setFont(R.font.sourcesanspro_semibold)
                        }
                        else -> nameText.setFont(R.font.sourcesanspro_regular)
                    }
                }
                // Same test as the first font branch. It is true for any "RACE" session or any
                // "MOTORCYCLE" competition, and it decides whether the time column shows
                // motor-style gaps.
                val motorEventType = eventType.equals(
                    "RACE", false
                ) || sportType.equals(
                    "MOTORCYCLE", false
                )
                // abandon is a nullable flag. The checks below compare it with true or false
                // explicitly, so null matches neither test.
                val motorEventTypeAbandon = result.abandon
                val elapsedTime = result.elapsedMilliseconds
                // Picks the time column by priority. The motor winner shows its own elapsed time,
                // or null if that time is missing. An abandoned motor entry shows the abandon
                // label, and other motor entries show the gap to the leader. Qualifying shows a
                // lap time, and anything else shows an empty string. Order matters: a position 1
                // entry that also has abandon true still takes the first branch.
                timeText = when {
                    motorEventType && resultPosition == 1L -> {
                        elapsedTime?.let { formatLapTime(elapsedTime) }
                    }
                    motorEventType && motorEventTypeAbandon == true -> {
                        itemView.context.getString(R.string.result_motor_abandon)
                    }
                    motorEventType -> {
                        val diff = result.diff
                        // A gap in laps wins over a time gap. With laps = 2 the text is "+ 2 "
                        // followed by the lap label. A null diff, or a diff with neither laps nor
                        // milliseconds, yields null and clears timeView.
                        if (diff?.laps != null) {
                            "+ ${diff.laps} ${itemView.context.getString(R.string.result_motor_lap)}"
                        } else if (diff != null) {
                            val millis = diff.elapsedMilliseconds
                            if (millis != null) {
                                // The quoted '+ ' is literal text, minutes are unpadded, and
                                // seconds and milliseconds are two and three digits. The locale
                                // comes from the first expression, or LocaleProvider's default
                                // when that is null.
                                val format = SimpleDateFormat(
                                    "'+ 'm:ss.SSS",
                                    com.google.gson.internal.h_2.a ?: LocaleProvider.defaultLocale()
                                )
                                // UTC makes Date(millis) format as a plain duration from the
                                // epoch, so no local zone offset is added to the minutes shown.
                                format.timeZone = TimeZone.getTimeZone("UTC")
                                var stringDate = format.format(Date(millis.toLong()))
                                // Drop a zero minute and, below ten seconds, the leading zero too
                                if (stringDate.replace("+ ", "").split(":")[0] == "0") {
                                    // Worked cases: 5,123 ms formats as "+ 0:05.123". Its minute
                                    // is "0" and its seconds start with '0', so it becomes "+
                                    // 5.123". 12,345 ms becomes "+ 12.345". 65,123 ms stays "+
                                    // 1:05.123" because its minute is not "0".
                                    stringDate = if (stringDate.replace("+ ", "").split(":")[1][0] == '0') {
                                        // Once "0:" is removed, the "+ " prefix holds no digit, so
                                        // replaceFirst removes the tens digit of the seconds.
                                        stringDate.replace("0:", "").replaceFirst("0", "")
                                    } else {
                                        stringDate.replace("0:", "")
                                    }
                                }
                                stringDate
                            } else null
                        } else null
                    }
                    // Reached only for non-motor rows, because every motor row is caught by an
                    // earlier branch.
                    eventType.equals("QUALIFYING", false) -> {
                        if (elapsedTime.toString().isNotEmpty() && elapsedTime != null) {
                            val currentPeriod = result.period
                            val eventStatePeriod = result.eventPeriod
                            when {
                                // Shows a plain lap time when the entry's period is the event's
                                // current period and the event is not finished, or when the entry
                                // has no period. Otherwise it appends the entry's period: an entry
                                // set in period A while the event is at period B shows "<lap time>
                                // (A)".
                                currentPeriod == eventStatePeriod
                                        && !result.eventState.equals(
                                    "EVENT_STATE_FINISHED",
                                    false
                                )
                                        || currentPeriod == null -> {
                                    formatLapTime(
                                        elapsedTime
                                    )
                                }
                                else -> "${formatLapTime(elapsedTime)} ($currentPeriod)"
                            }
                        } else itemView.context.getString(R.string.undeterminatedTime)
                    }
                    else -> ""
                }

                timeView.text = timeText
                // A missing team clears the text, because a null abbreviation is assigned
                // directly.
                teamView.text = result.team?.abbreviation
                // The position shows only when abandon is exactly false; null or true leave the
                // position text empty.
                positionView.text = if (motorEventTypeAbandon == false) resultPosition.toString() else ""
            }
        }
    }

    /**
     * Adds no bind logic and exposes its binding publicly, so any content goes through binding
     * directly.
     */
    class EmptyViewHolder(val binding: RowCompetitionTitleBinding) : ResultViewHolder(
        binding.root
    )

    class LoadingViewHolder(val binding: RowCompetitionTitleBinding) : ResultViewHolder(
        binding.root
    )

    class PlaceholderViewHolder(val binding: RowCompetitionTitleBinding) : ResultViewHolder(
        binding.root
    ) {
        companion object {
            internal const val DEFAULT_VALUE = 0
        }
    }

    /**
     * Football score row whose bind method only fills the two penalty-shootout counters.
     */
    class ScoreViewHolder(val binding: RowResultsBinding) : ResultViewHolder(binding.root) {
        companion object {
            internal const val DEFAULT_VALUE = 0
        }

        fun bindScore(event: ResultFootballEvent) {
            with(binding) {
                // Both counters are made visible on every bind, and each side defaults to 0. A
                // missing contestant, score or penalties value shows "0".
                localPenaltiesText.visibility = View.VISIBLE
                visitorPenaltiesText.visibility = View.VISIBLE
                val localPenalties = event.local?.score?.penalties ?: DEFAULT_VALUE.toLong()
                localPenaltiesText.text = localPenalties.toString()
                val visitorPenalties = event.visitor?.score?.penalties ?: DEFAULT_VALUE.toLong()
                visitorPenaltiesText.text = visitorPenalties.toString()
            }
        }
    }

    /**
     * One session of a motor event: a header for scheduled, postponed or cancelled sessions, or a
     * result strip with session name, lap counter or period, and finished or live coloring.
     */
    class RaceResultViewHolder(
        val binding: RowResultsMotorBinding
    ) : ResultViewHolder(binding.root) {

        companion object {
            internal const val DEFAULT_VALUE = 0
        }

        fun bindRace(
            event: ResultMotorEvent,
            hideSessionType: Boolean,
            listener: (MatchAction) -> Unit,
            isFirstSession: Boolean,
            upcomingSessions: Boolean
        ) {
            binding.run {
                // Tapping the row sends MatchAction.Click carrying this event to the listener.
                container.setOnClickListener {
                    listener(MatchAction.Click(event))
                }
                // The divider is hidden for upcoming sessions. Every state that does not return
                // early sets it back to VISIBLE further down.
                divider.visibility = if (!upcomingSessions) View.VISIBLE else View.INVISIBLE
                // Every optional section starts as GONE because the holder may still show another
                // session's layout. Each branch then turns on only what it needs.
                statusText.visibility = View.GONE
                detailLayout.visibility = View.GONE
                abandonedLayout.visibility = View.GONE
                statusLayout.visibility = View.GONE
                resultLayout.visibility = View.GONE
                // Pre-start, postponed and cancelled sessions show the header with image, name and
                // venue, then return. Padding, session name and lap binding never run for them.
                // Any other state, including null, falls through to the result strip.
                when (event.state) {
                    "EVENT_STATE_PRE_START" -> {
                        statusLayout.visibility = View.VISIBLE
                        resultLayout.visibility = View.GONE
                        detailLayout.visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(event.racing?.image)
                            .into(imageView)
                        nameText.text = event.racing?.name
                        venueText.text = event.racing?.venue
                        // Fills extraText with the session type label, or hides it when the type
                        // has none.
                        showStatusText(binding, event)
                        // The date is read as epoch time for the zone abbreviation. The hour text
                        // gets the date's string form.
                        timeZoneText.text = event.date?.let {
                            formatTimeZoneAbbreviation(it.toLong())
                        }
                        hourText.text = formatHourMinute(event.date.toString())
                        // Only the first TV channel is shown; an empty or null list clears the
                        // text.
                        tvText.text = event.tvs?.getOrNull(0)?.name
                        return
                    }
                    "EVENT_STATE_POSTPONED" -> {
                        resultLayout.visibility = View.GONE
                        statusLayout.visibility = View.VISIBLE
                        statusText.text = itemView.context.getString(R.string.state_postponed)
                        statusText.visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(event.racing?.image)
                            .into(imageView)
                        nameText.text = event.racing?.name
                        venueText.text = event.racing?.venue
                        showStatusText(binding, event)
                        return
                    }
                    "EVENT_STATE_CANCELLED" -> {
                        resultLayout.visibility = View.GONE
                        statusLayout.visibility = View.VISIBLE
                        statusText.text = itemView.context.getString(R.string.state_cancelled)
                        statusText.visibility = View.VISIBLE
                        Glide.with(itemView.context)
                            .load(event.racing?.image)
                            .into(imageView)
                        nameText.text = event.racing?.name
                        venueText.text = event.racing?.venue
                        showStatusText(binding, event)
                        return
                    }
                }
                statusLayout.visibility = View.GONE
                //Spacing rows
                if (!isFirstSession) {
                    // Padding values are raw pixels, not dp. The else branch resets the padding to
                    // 0, so a reused holder does not keep the 80 pixels from a non-first session.
                    root.setPadding(0, 80, 0, 0)
                } else {
                    root.setPadding(0, 0, 0, 0)
                }
                //Bind
                divider.visibility = View.VISIBLE
                val eventType = event.type
                // When hideSessionType is true, resultLayout stays GONE from the reset above.
                if (!hideSessionType) {
                    if (eventType == "FREE_PRACTICE" || eventType == "PRACTICE") {
                        resultLayout.visibility = View.VISIBLE
                    } else {
                        resultLayout.visibility = View.VISIBLE
                    }
                }
                when {
                    // A race shows a lap counter "current/total", with missing values read as 0.
                    // 12 of 57 laps shows "12/57", and no lap data shows "0/0". Finished races use
                    // grey colors and the finished label. Running races use red and the laps
                    // label, and show the abandoned banner when the state is
                    // EVENT_STATE_ABANDONED.
                    eventType.equals(
                        "RACE",
                        false
                    ) -> {
                        positionView.visibility = View.VISIBLE
                        lapsText.visibility = View.VISIBLE
                        sessionText.text = itemView.context.getString(R.string.race)
                        val currentLaps = event.laps?.current ?: DEFAULT_VALUE.toLong()
                        val totalLaps = event.laps?.total ?: DEFAULT_VALUE.toLong()
                        positionView.text = "$currentLaps/$totalLaps"
                        if (event.state.equals(
                                "EVENT_STATE_FINISHED", false
                            )
                        ) {
                            lapsText.text = itemView.context.getString(R.string.state_finished)
                            // setTextColors paints all three texts first, then lapsText is given a
                            // different grey. Reversing the two calls would lose that override.
                            setTextColors(R.color.black_28)
                            ColorUtils.setTextColor(itemView, R.color.black_43, lapsText)
                        } else {
                            setTextColors(R.color.red_adapted)
                            lapsText.text = itemView.context.getString(R.string.summary_motor_laps)
                            if (event.state.equals("EVENT_STATE_ABANDONED", false)) {
                                abandonedLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    // Qualifying has no lap counter. While running, positionView shows the raw
                    // period string; once finished, only the finished label is shown.
                    eventType.equals(
                        "QUALIFYING",
                        false
                    ) -> {
                        sessionText.text = itemView.context.getString(R.string.qualifying)
                        if (event.state.equals(
                                "EVENT_STATE_FINISHED", false
                            )
                        ) {
                            lapsText.visibility = View.VISIBLE
                            positionView.visibility = View.GONE
                            setTextColors(R.color.black_28)
                            ColorUtils.setTextColor(itemView, R.color.black_43, lapsText)
                            lapsText.text = itemView.context.getString(R.string.state_finished)
                        } else {
                            lapsText.visibility = View.GONE
                            positionView.visibility = View.VISIBLE
                            setTextColors(R.color.red_adapted)
                            positionView.text = event.period
                        }
                    }
                    else -> {
                        // formatSessionType maps the type code to a string resource id. A null
                        // type falls back to empty_result.
                        sessionText.text = itemView.context.getString(
                            if (eventType != null) formatSessionType(eventType) else R.string.empty_result
                        )
                        val currentLaps = event.laps?.current ?: DEFAULT_VALUE.toLong()
                        val totalLaps = event.laps?.total ?: DEFAULT_VALUE.toLong()
                        positionView.text = "$currentLaps/$totalLaps"
                        if (event.state.equals(
                                "EVENT_STATE_FINISHED", false
                            )
                        ) {
                            // After the finish, a sprint race keeps its lap counter visible and
                            // every other session type hides it.
                            if (eventType.equals("SPRINT_RACE", false)) {
                                positionView.visibility = View.VISIBLE
                            } else {
                                positionView.visibility = View.GONE
                            }
                            lapsText.visibility = View.VISIBLE
                            setTextColors(R.color.black_28)
                            ColorUtils.setTextColor(itemView, R.color.black_43, lapsText)
                            lapsText.text = itemView.context.getString(R.string.state_finished)
                        } else {
                            lapsText.visibility = View.GONE
                            positionView.visibility = View.VISIBLE
                            setTextColors(R.color.red_adapted)
                            positionView.text = event.period
                        }
                    }
                }
            }
        }

        /**
         * Applies one color to the session, position and laps texts. Callers that want lapsText in
         * another shade set it after this call.
         */
        internal fun setTextColors(@ColorRes color: Int) {
            ColorUtils.setTextColor(itemView, color, binding.sessionText)
            ColorUtils.setTextColor(itemView, color, binding.positionView)
            ColorUtils.setTextColor(itemView, color, binding.lapsText)
        }

        /**
         * A resource id of 0 from formatSessionType means no label. A 0 id or a null type hides
         * extraText instead of calling getString with an invalid id.
         */
        private fun showStatusText(binding: RowResultsMotorBinding, event: ResultMotorEvent) {
            val eventTypeRes = event.type?.let { formatSessionType(it) }
            binding.run {
                if (eventTypeRes != null && eventTypeRes != 0) {
                    extraText.show()
                    extraText.text = itemView.context.getString(eventTypeRes)
                } else {
                    extraText.hide()
                }
            }
        }
    }

    class SimpleViewHolder(val binding: RowCompetitionTitleBinding) : ResultViewHolder(
        binding.root
    )

    class SpacerViewHolder(itemView: View) : ResultViewHolder(itemView)

    /**
     * Tennis row listing games per set for both players, with emphasis on set winners and, in the
     * upcomingSessions case, on the match winner's name.
     */
    class TennisResultViewHolder(val binding: RowResultsTennisBinding) : ResultViewHolder(
        binding.root
    ) {
        companion object {
            internal const val DEFAULT_VALUE = 0
        }

        fun bindTennis(event: ResultTennisEvent, upcomingSessions: Boolean) {
            val localTennis = event.local
            val localScores = localTennis?.score
            val localTennisSets = localScores?.periods
            val visitorTennis = event.visitor
            val visitorSets = visitorTennis?.score?.periods
            with(binding) {
                // With no sets for the local player, no score cells are built. The separator is
                // shown, and with upcomingSessions the winner's name alone is made semibold.
                if (localTennisSets.isNullOrEmpty()) {
                    rowSeparator.visibility = View.VISIBLE
                    if (upcomingSessions) {
                        if (localTennis?.winner == true) {
                            tvFirstPlayer.setFont(R.font.sourcesanspro_semibold)
                        } else if (visitorTennis?.winner == true) {
                            tvSecondPlayer.setFont(R.font.sourcesanspro_semibold)
                        }
                    }
                }
                // For each set index i, one cell is inflated per player. The local cell gets that
                // set's games and the visitor cell gets the visitor's games at the same index.
                // Both cells are appended at the end, so column i lines up across the two score
                // rows.
                localTennisSets?.forEachIndexed { i, _ ->
                    val localGames = localTennisSets[i].games
                    val visitorGames = visitorSets?.get(i)?.games
                    inflateLayout().let { localGameResult ->
                        inflateLayout().let { visitorGameResult ->
                            val localGameResultText = localGameResult.findViewById<TextView>(R.id.tennis_result_finish__point)
                            val visitorGameResultText = visitorGameResult.findViewById<TextView>(R.id.tennis_result_finish__point)
                            localGameResultText.text = localGames.toString()
                            visitorGameResultText.text = visitorGames.toString()
                            // When upcomingSessions is false, the last set is painted red and bold
                            // on both sides. Any other set bolds only its winner in dark grey: won
                            // == true picks the local cell, and false or null picks the visitor.
                            // For sets 6-4, 3-6, 2-1 with the flag false, set 3 is red on both
                            // sides, set 1 bolds the local and set 2 bolds the visitor.
                            if(localScores?.periods?.size ==  i + 1 && !upcomingSessions) {
                                localGameResultText.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.red_adapted_live_points
                                    )
                                )
                                localGameResultText.setFont(R.font.montserrat_bold)
                                // includeFontPadding = false drops the font's extra top and bottom
                                // padding, so the bold digits sit tighter in their cell.
                                localGameResultText.includeFontPadding = false
                                visitorGameResultText.setTextColor(
                                    ContextCompat.getColor(
                                        itemView.context,
                                        R.color.red_adapted_live_points
                                    )
                                )
                                visitorGameResultText.setFont(R.font.montserrat_bold)
                                visitorGameResultText.includeFontPadding = false
                            } else {
                                if(localTennisSets[i].won == true) {
                                    localGameResultText.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    localGameResultText.setFont(R.font.montserrat_bold)
                                    localGameResultText.includeFontPadding = false
                                } else {
                                    visitorGameResultText.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    visitorGameResultText.setFont(R.font.montserrat_bold)
                                    visitorGameResultText.includeFontPadding = false
                                }
                            }
                            // Name emphasis uses legWinner only when both players have a non-null
                            // legWinner; otherwise it uses winner. It runs once per set and yields
                            // the same result each time.
                            if(upcomingSessions) {
                                if(localTennis?.legWinner == null || visitorTennis?.legWinner == null) {
                                    if(localTennis?.winner == true) {
                                        tvFirstPlayer.setFont(R.font.sourcesanspro_semibold)
                                    } else if(visitorTennis?.winner == true) {
                                        tvSecondPlayer.setFont(R.font.sourcesanspro_semibold)
                                    }
                                } else {
                                    if(localTennis.legWinner == true) {
                                        tvFirstPlayer.setFont(R.font.sourcesanspro_semibold)
                                    } else if(visitorTennis.legWinner == true) {
                                        tvSecondPlayer.setFont(R.font.sourcesanspro_semibold)
                                    }
                                }
                            }
                            llFirstScores.addView(localGameResult)
                            llSecondScores.addView(visitorGameResult)
                        }
                    }
                }
            }
        }

        /**
         * Inflating with a null parent means the XML root's layout_ attributes are not turned into
         * LayoutParams; addView then gives the cell the container's default parameters.
         */
        private fun inflateLayout(): LinearLayout {
            return LayoutInflater.from(itemView.context)
                .inflate(R.layout.tennis_result_point, null) as LinearLayout
        }
    }

    /**
     * Row for one group or rider in a live cycling race: flag, position and team are hidden, and
     * only the name and a time are shown.
     */
    class TimeViewHolder(
        val binding: RowResultsCyclingItemBinding
    ) : ResultViewHolder(binding.root) {

        fun bindTime(event: ResultCyclingLiveRace) {
            with(binding) {
                ivResultsCyclingFlag.hide()
                cyclingFlagBorder.hide()
                tvResultsCyclingPosition.hide()
                val riderName = event.nameGroup
                tvResultsCyclingPlayerName.text = riderName
                tvResultsCyclingPlayerName.setFont(R.font.sourcesanspro_regular)
                tvResultsCyclingPlayerTeam.hide()
                // Position 0 counts as the leading entry and shows elapsedSeconds through
                // formatDuration. Every other entry goes through formatOffset, with a missing
                // value read as 0.
                val isPosition1 = event.position == 0.toLong()
                tvResultsCyclingTime.text = if (isPosition1) {
                    formatDuration(event.elapsedSeconds)
                } else {
                    formatOffset(event.elapsedSeconds ?: 0L)
                }
            }
        }

    }

    class HeaderViewHolder(val binding: RowResultsCyclingItemBinding) : ResultViewHolder(
        binding.root
    )

    class RowViewHolder(
        val binding: RowCompetitionTitleBinding
    ) : ResultViewHolder(
        binding.root
    )

    /**
     * Cycling stage summary: route name, graphic, total distance and a right-hand column that
     * depends on the stage state. The live state also draws a progress bar.
     */
    class CyclingViewHolder(private val binding: RowResultsCyclingBinding) : ResultViewHolder(
        binding.root
    ) {

        fun bindCycling(event: ResultCyclingEvent) {
            with(binding) {
                // The progress bar and its separator are hidden on every bind; only the live
                // branch shows them again.
                resultsCyclingProgressBar.hide()
                resultsCyclingProgressBarSeparator.hide()
                Glide.with(itemView.context)
                    .load(event.graphicImage)
                    .into(icon)
                nameText.text = event.route?.name ?: ""
                // Meters are turned into whole kilometres with integer division. 154,800 m shows
                // "154", and a missing total shows "0".
                val kmsRoute = event.meters?.total ?: 0
                timeText.text = root.context.getString(R.string.cycling_km, (kmsRoute / 1000).toString())

                // A null state, or a code not listed, leaves the views as set above this block.
                event.state?.let { state ->
                    when(state) {
                        "EVENT_STATE_PRE_START" -> {
                            timeText.makeInvisible()
                            teamText.makeInvisible()
                            tvResultsCyclingKMsToFinish2.show()
                            tvResultsCyclingKMsToFinish2.text = root.context.getString(R.string.cycling_km, (kmsRoute / 1000).toString())
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.black_43))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_regular)
                        }
                        "EVENT_STATE_LIVE" -> {
                            // Remaining distance in meters. At 1,000 m or more, it shows whole
                            // kilometres with the km label; below that it shows meters. 4,500 m
                            // shows "4" with the km label, and 800 m shows "800" with the meters
                            // label.
                            val kmsToFinish = kmsRoute - (event.meters?.current ?: 0)
                            teamText.text = if(kmsToFinish >= 1000) { (kmsToFinish / 1000).toString() } else kmsToFinish.toString()
                            tvResultsCyclingKMsToFinish2.text = if(kmsToFinish >= 1000) { root.context.getString(R.string.kms_to_finish) } else root.context.getString(R.string.meters_to_finish)
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_regular)
                            timeText.show()
                            teamText.show()
                            tvResultsCyclingKMsToFinish2.show()
                            resultsCyclingProgressBar.show()
                            resultsCyclingProgressBarSeparator.show()
                            var currentLength = 0
                            event.meters?.let { meters ->
                                val screenWidthPoints = Resources.getSystem().displayMetrics.widthPixels.toFloat()
                                val totalLength = meters.total?.toFloat() ?: 0f
                                // ratio is pixels per meter of the route. With a 1,080 px screen,
                                // 150,000 m total and 75,000 m done, the ratio is 0.0072 and the
                                // bar is 540 px wide. Without meter data the width stays 0.
                                val ratio = screenWidthPoints / totalLength
                                currentLength = meters.current ?: 0
                                currentLength = (currentLength * ratio).toInt()
                            }
                            resultsCyclingProgressBar.layoutParams = (resultsCyclingProgressBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = currentLength
                            }
                            // Constraining the separator's start to the bar's end places it at the
                            // current progress point.
                            val params = resultsCyclingProgressBarSeparator.layoutParams as ConstraintLayout.LayoutParams
                            params.startToEnd = resultsCyclingProgressBar.id
                            resultsCyclingProgressBarSeparator.layoutParams = params
                        }

                        "EVENT_STATE_FINISHED" -> {
                            // Finished stages show the time text and the finished label in grey,
                            // and hide the team text while keeping its space.
                            timeText.show()
                            teamText.makeInvisible()
                            tvResultsCyclingKMsToFinish2.show()
                            tvResultsCyclingKMsToFinish2.text = root.context.getString(R.string.state_finished)
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.black_43))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_regular)
                        }

                        "EVENT_STATE_CANCELLED" -> {
                            // Cancelled, postponed and abandoned stages share one pattern: a red
                            // semibold state label, with time and team texts hidden but still
                            // taking space. uppercase() uses the root locale, so the result does
                            // not change with the device language.
                            timeText.makeInvisible()
                            teamText.makeInvisible()
                            tvResultsCyclingKMsToFinish2.show()
                            tvResultsCyclingKMsToFinish2.text = root.context.getString(R.string.state_cancelled).uppercase()
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_semibold)
                        }

                        "EVENT_STATE_POSTPONED" -> {
                            timeText.makeInvisible()
                            teamText.makeInvisible()
                            tvResultsCyclingKMsToFinish2.show()
                            tvResultsCyclingKMsToFinish2.text = root.context.getString(R.string.state_postponed).uppercase()
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_semibold)
                        }

                        "EVENT_STATE_ABANDONED" -> {
                            timeText.makeInvisible()
                            teamText.makeInvisible()
                            tvResultsCyclingKMsToFinish2.show()
                            tvResultsCyclingKMsToFinish2.text = root.context.getString(R.string.state_abandoned).uppercase()
                            tvResultsCyclingKMsToFinish2.setTextColor(ContextCompat.getColor(root.context, R.color.red_adapted))
                            tvResultsCyclingKMsToFinish2.setFont(R.font.sourcesanspro_semibold)
                        }

                    }
                }
            }
        }
    }

    /**
     * Basketball match row: names, emblems, and then by state a start hour, a live score with
     * period and clock, a final score with the winner highlighted, or a postponed, cancelled or
     * abandoned label.
     */
    class MatchViewHolder(
        val binding: RowResultsBinding
    ) : ResultViewHolder(binding.root) {

        /**
         * Holds the period label last computed for this holder. Only the live branch writes and
         * reads it.
         */
        private var periodText: String = ""
        companion object {
            internal const val DEFAULT_VALUE = 0
        }

        fun bindMatch(
            event: ResultBasketballEvent,
            hideRowSeparator: Boolean,
            listener: (MatchAction) -> Unit
        ) {
            with(binding) {
                // The click listener is built from this event and the listener lambda and set on
                // the whole container.
                llContainer.setOnClickListener(OptionClickListener(event, listener))
                // Resets every view the state branches may change to its blank or default look.
                // Without this, a reused holder would keep a previous match's red live scores,
                // bold winner or penalty texts.
                timeScoreLayout.visibility = View.INVISIBLE
                timeScoreBasketballLayout.visibility = View.INVISIBLE
                hourLayout.visibility = View.INVISIBLE
                hourText.text = ""
                centerBottomText.text = ""
                basketballLocalScoreText.text = ""
                basketballVisitorScoreText.text = ""
                basketballInfoText.text = ""
                // Default score color applied to both scores before any state recolors them.
                val colorSurfGreen = R.color.brownish_grey
                ColorUtils.setTextColor(
                    itemView,
                    colorSurfGreen,
                    basketballLocalScoreText
                )
                ColorUtils.setTextColor(
                    itemView,
                    colorSurfGreen,
                    basketballVisitorScoreText
                )
                localPenaltiesText.text = ""
                visitorPenaltiesText.text = ""
                basketballInfoText.visibility = View.INVISIBLE
                basketballMatchTimeText.text = ""
                postponedText.text = ""
                rowSeparator.visibility = View.VISIBLE
                redCardLocalContainer.visibility = View.GONE
                redCardVisitorContainer.visibility = View.GONE
                localPenaltiesText.visibility = View.GONE
                visitorPenaltiesText.visibility = View.GONE
                tvLocalTeam.setFont(R.font.sourcesanspro_regular)
                tvVisitorTeam.setFont(R.font.sourcesanspro_regular)
                // The reset made the separator visible; here it is hidden again, keeping its
                // space, when the caller asks.
                if (hideRowSeparator) rowSeparator.visibility = View.INVISIBLE
                if (hideRowSeparator) rowSeparator.visibility = View.INVISIBLE
                //Local
                val localContestant = event.local
                val localName = localContestant?.name
                // The placeholder code PRE_KNOWN_CONTESTANT_UNDETERMINATED is replaced by a
                // localized label. A null name fails equals and so assigns null, clearing the
                // text.
                if (localName.equals(
                        "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                        ignoreCase = false
                    )
                ) {
                    tvLocalTeam.text = itemView.context.getString(R.string.undeterminatedPlayer)
                } else {
                    tvLocalTeam.text = localContestant?.name
                }
                //Visitor
                val visitorContestant = event.visitor
                val visitorName = visitorContestant?.name
                if (visitorName.equals(
                        "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                        ignoreCase = false
                    )
                ) {
                    tvVisitorTeam.text = itemView.context.getString(R.string.undeterminatedPlayer)
                } else {
                    tvVisitorTeam.text = visitorContestant?.name
                }
                //Emblems
                Glide.with(itemView.context)
                    .load(localContestant?.image)
                    .into(localEmblem)
                Glide.with(itemView.context)
                    .load(visitorContestant?.image)
                    .into(visitorEmblem)
                // Pre-start and pre-match show the hour. LIVE shows red scores and the clock. Any
                // other state goes to the finished check, then to the postponed, cancelled and
                // abandoned labels.
                when (event.state) {
                    //Match pre-start
                    "EVENT_STATE_PRE_START", "EVENT_STATE_PRE_MATCH" -> {
                        timeScoreLayout.visibility = View.INVISIBLE
                        timeScoreBasketballLayout.visibility = View.INVISIBLE
                        hourLayout.visibility = View.VISIBLE
                        val isoDate = event.date
                        //Get correct timeZone
                        val dateWithTz = isoDate?.let { formatTimeZoneAbbreviation(it.toLong()) }
                        timeZoneHourText.text = dateWithTz
                        val dateTime = event.date
                        hourText.text = formatHourMinute(dateTime.toString())
                        centerBottomText.text = event.tvs?.getOrNull(0)?.name
                    }
                    //Live
                    "EVENT_STATE_LIVE" -> {
                        hourLayout.visibility = View.INVISIBLE
                        timeScoreLayout.visibility = View.INVISIBLE
                        timeScoreBasketballLayout.visibility = View.VISIBLE
                        // Points are written with toString on the nullable value, in red while the
                        // match is live.
                        basketballLocalScoreText.text = localContestant?.score?.points.toString()
                        basketballVisitorScoreText.text =
                            visitorContestant?.score?.points.toString()
                        val colorAwayScore = R.color.red_adapted
                        ColorUtils.setTextColor(
                            itemView,
                            colorAwayScore,
                            basketballLocalScoreText
                        )
                        ColorUtils.setTextColor(
                            itemView,
                            colorAwayScore,
                            basketballVisitorScoreText
                        )
                        val moment = event.moment
                        val period = moment?.period
                        // Maps the period code to a short label. Any other code containing "EXTRA"
                        // gets the extra-time label, and anything else maps to "", which the code
                        // below treats as an unknown period.
                        periodText = when (period) {
                            "MATCH_PERIOD_FIRST_PERIOD" -> "1C"
                            "MATCH_PERIOD_SECOND_PERIOD" -> "2C"
                            "MATCH_PERIOD_THIRD_PERIOD" -> "3C"
                            "MATCH_PERIOD_FOURTH_PERIOD" -> "4C"
                            "MATCH_PERIOD_FIRST_EXTRA_TIME" -> "1P"
                            "MATCH_PERIOD_SECOND_EXTRA_TIME" -> "2P"
                            "MATCH_PERIOD_HALF_TIME" -> itemView.context.getString(R.string.state_half_time)
                            else -> when {
                                period?.contains("EXTRA", ignoreCase = false) == true -> {
                                    itemView.context.getString(R.string.live_status_time_extra)
                                }
                                else -> ""
                            }
                        }
                        // Half time is detected by comparing with the same localized string used
                        // to build it, and it shows only that label without a clock.
                        if (periodText == itemView.context.getString(R.string.state_half_time)) {
                            basketballMatchTimeText.text =
                                itemView.context.getString(R.string.state_half_time)
                        } else {
                            // With no elapsed seconds or an unknown period, the generic playing
                            // label is shown. Otherwise minutes and zero-padded seconds are
                            // joined: 425 s gives "7:05", shown as "2C 7:05".
                            if (moment?.elapsedSeconds == null || periodText.isEmpty()) {
                                basketballMatchTimeText.text =
                                    itemView.context.getString(R.string.period_playing)
                            } else {
                                val minutes = moment.elapsedSeconds!! / 60
                                val seconds = moment.elapsedSeconds!! % 60
                                val time = "$minutes:${seconds.toString().padStart(2, '0')}"
                                basketballMatchTimeText.text = "$periodText $time"
                            }
                        }
                    }
                    else -> {
                        // The final layout is used when either the state is finished or the
                        // moment's period says finished, even if the state code differs.
                        if (event.state == "EVENT_STATE_FINISHED" || event.moment?.period == "MATCH_PERIOD_FINISHED") {
                            hourLayout.visibility = View.INVISIBLE
                            timeScoreLayout.visibility = View.INVISIBLE
                            timeScoreBasketballLayout.visibility = View.VISIBLE

                            when {
                                // The winner is highlighted only when both winner flags are
                                // present; if both are false, nobody is. Without both flags, a
                                // local legWinner is checked first, then a visitor one. At most
                                // one side gets the dark grey score and semibold name.
                                localContestant?.winner != null && visitorContestant?.winner != null -> {
                                    when {
                                        localContestant.winner == true -> {
                                            basketballLocalScoreText.setTextColor(
                                                ContextCompat.getColor(
                                                    itemView.context,
                                                    R.color.black_28
                                                )
                                            )
                                            tvLocalTeam.setFont(R.font.sourcesanspro_semibold)
                                        }
                                        visitorContestant.winner == true -> {
                                            basketballVisitorScoreText.setTextColor(
                                                ContextCompat.getColor(
                                                    itemView.context,
                                                    R.color.black_28
                                                )
                                            )
                                            tvVisitorTeam.setFont(R.font.sourcesanspro_semibold)
                                        }
                                    }
                                }
                                localContestant?.legWinner != null && localContestant?.legWinner == true -> {
                                    basketballLocalScoreText.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    tvLocalTeam.setFont(R.font.sourcesanspro_semibold)
                                }
                                visitorContestant?.legWinner != null && visitorContestant?.legWinner == true -> {
                                    basketballVisitorScoreText.setTextColor(
                                        ContextCompat.getColor(
                                            itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    tvVisitorTeam.setFont(R.font.sourcesanspro_semibold)
                                }
                            }

                            basketballLocalScoreText.text = localContestant?.score?.points.toString()
                            basketballVisitorScoreText.text =
                                visitorContestant?.score?.points.toString()
                            // The finished label appears under the final score in the info slot
                            // that the reset hid.
                            basketballInfoText.visibility = View.VISIBLE
                            basketballInfoText.text = itemView.context.getString(R.string.state_finished)
                        } else {
                            // Postponed and cancelled show the postponed layout with their label.
                            // Abandoned keeps the scores, painted red, with the abandoned label in
                            // the clock slot. Any other state keeps the reset look.
                            when (event.state) {
                                //Postponed
                                "EVENT_STATE_POSTPONED" -> {

                                    timeScoreLayout.visibility = View.INVISIBLE
                                    hourLayout.visibility = View.INVISIBLE
                                    postponedLayout.visibility = View.VISIBLE
                                    postponedText.text = itemView.context.getString(R.string.state_postponed)

                                }
                                "EVENT_STATE_CANCELLED" -> {
                                    timeScoreLayout.visibility = View.INVISIBLE
                                    hourLayout.visibility = View.INVISIBLE
                                    postponedLayout.visibility = View.VISIBLE
                                    postponedText.text = itemView.context.getString(R.string.state_cancelled)
                                }
                                "EVENT_STATE_ABANDONED" -> {
                                    timeScoreBasketballLayout.visibility = View.VISIBLE
                                    ColorUtils.setTextColor(
                                        itemView,
                                        R.color.red_adapted,
                                        basketballMatchTimeText
                                    )
                                    basketballMatchTimeText.text = itemView.context.getString(R.string.state_abandoned)
                                    basketballLocalScoreText.text = localContestant?.score?.points.toString()
                                    basketballVisitorScoreText.text =
                                        visitorContestant?.score?.points.toString()
                                    ColorUtils.setTextColor(
                                        itemView,
                                        R.color.red_adapted,
                                        basketballLocalScoreText
                                    )
                                    ColorUtils.setTextColor(
                                        itemView,
                                        R.color.red_adapted,
                                        basketballVisitorScoreText
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
