/*
 * Shows a flat list of football, tennis, basketball, motor and cycling results in a RecyclerView.
 * getItemViewType turns each row into its content type's integer value. onCreateViewHolder turns
 * that value back into a ContentTypes constant and inflates the matching row binding inside a
 * ResultViewHolder subtype. onBindViewHolder then dispatches on the holder's subtype, casts the
 * row to the matching Result class and fills the views. Football events, tennis events,
 * competition titles and cycling classifications are bound here; the other event kinds are passed
 * to bind methods on their holders, along with the group-end flag and the listener where those
 * methods take them.
 */
package app.peltavio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.alerts.ui.ColorUtils
import app.results.databinding.RowCompetitionTitleBinding
import app.results.databinding.RowResultEmptyLayoutBinding
import app.results.databinding.RowResultsBinding
import app.results.databinding.RowResultsCyclingBinding
import app.results.databinding.RowResultsCyclingItemBinding
import app.results.databinding.RowResultsMotorBinding
import app.results.databinding.RowResultsPilotBinding
import app.results.databinding.RowResultsTennisBinding
import app.results.format.buildResultsUrl
import app.results.format.formatDuration
import app.results.format.formatHourMinute
import app.results.format.formatOffset
import app.results.format.formatTimeZoneAbbreviation
import app.results.model.ContentTypes
import app.results.model.Result
import app.results.model.type
import app.ui.actions.ActionClickHandler
import app.ui.utils.hide
import app.ui.utils.setFont
import app.ui.utils.setVisible
import app.ui.utils.show
import com.bumptech.glide.Glide
import es.braratra.comments.R

/**
 * Renders a flat list of results in which every row whose type name contains "COMPETITION" starts
 * a new group. All the event rows that follow it, up to the next such row, belong to that group.
 * Row clicks are reported through listener as a MatchAction.
 */
class ResultsAdapter(
    private val resultList: List<Result>,
    private val listener: (MatchAction) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * There is one row per Result. Every position used by the other methods indexes this same
     * constructor list directly.
     */
    override fun getItemCount(): Int = resultList.size

    /**
     * Returns the integer value of the row's content type. onCreateViewHolder looks this number up
     * among the ContentTypes constants, so each constant needs a distinct value for the lookup to
     * reach the intended layout.
     */
    override fun getItemViewType(position: Int): Int = resultList[position].type.value

    /**
     * Inflating with attachToParent false leaves adding the row to the RecyclerView. The holder
     * subtype chosen here is what the is-checks in onBindViewHolder test, so changing a pairing
     * here needs the matching bind branch changed as well.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A view type that matches no constant falls back to EMPTY. That gives a spacer row, which
        // onBindViewHolder never fills.
        val type = ContentTypes.values().firstOrNull { it.value == viewType } ?: ContentTypes.EMPTY
        // This when is used as an expression with no else branch, so it must cover every
        // ContentTypes constant. A new constant will not compile until it gets a branch here.
        return when (type) {
            // Football competition titles use the shared title layout. They are the only titles
            // given a click action during binding.
            ContentTypes.FOOTBALL_COMPETITION -> ResultViewHolder.PlaceholderViewHolder(
                RowCompetitionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Football events and basketball events both inflate this results layout. Football is
            // bound field by field in onBindViewHolder, while basketball goes through bindMatch on
            // its own holder.
            ContentTypes.FOOTBALL_EVENT -> ResultViewHolder.ScoreViewHolder(
                RowResultsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Tennis, basketball, motor and cycling competition titles all reuse the title layout.
            // Binding sets only their name and hides the arrow.
            ContentTypes.TENNIS_COMPETITION -> ResultViewHolder.LoadingViewHolder(
                RowCompetitionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.TENNIS_EVENT -> ResultViewHolder.TennisResultViewHolder(
                RowResultsTennisBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.BASKETBALL_COMPETITION -> ResultViewHolder.SimpleViewHolder(
                RowCompetitionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.BASKETBALL_EVENT -> ResultViewHolder.MatchViewHolder(
                RowResultsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.MOTOR_COMPETITION -> ResultViewHolder.EmptyViewHolder(
                RowCompetitionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Motor events get their own layout. Binding them also needs to know whether the row
            // is the first or last event of its race within the whole list.
            ContentTypes.MOTOR_EVENT -> ResultViewHolder.RaceResultViewHolder(
                RowResultsMotorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The name of this type does not contain COMPETITION. So a classification row that
            // follows a motor event never marks that event as the end of its group.
            ContentTypes.MOTOR_CLASSIFICATION -> ResultViewHolder.DriverResultViewHolder(
                RowResultsPilotBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.CYCLING_COMPETITION -> ResultViewHolder.RowViewHolder(
                RowCompetitionTitleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.CYCLING_EVENT -> ResultViewHolder.CyclingViewHolder(
                RowResultsCyclingBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // Cycling classification rows and live race rows (the next branch) inflate the same
            // item layout. They use different holders, so onBindViewHolder fills them through
            // separate code.
            ContentTypes.CYCLING_CLASSIFICATION -> ResultViewHolder.HeaderViewHolder(
                RowResultsCyclingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ContentTypes.CYCLING_LIVE_RACE -> ResultViewHolder.TimeViewHolder(
                RowResultsCyclingItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // The spacer holder receives the inflated root view rather than the binding.
            ContentTypes.EMPTY -> ResultViewHolder.SpacerViewHolder(
                RowResultEmptyLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).root
            )
        }
    }

    /**
     * Binds a row in two steps: it works out whether the row ends its group, then picks the branch
     * for the holder's subtype. Each branch safe-casts the row to the Result class its view type
     * implies, and it binds only when that cast succeeds. Testing size - 1 first keeps position +
     * 1 inside the list, and the name check is case-sensitive.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A row closes its group when it is the last one or the next row starts a new competition
        val isLastItem = (position == resultList.size - 1)
                || resultList[position + 1].type.name.contains(
            "COMPETITION",
            false
        )
        // Example for isLastItem with rows [FOOTBALL_COMPETITION, FOOTBALL_EVENT, FOOTBALL_EVENT,
        // TENNIS_COMPETITION, TENNIS_EVENT]. Position 2 is last because the name at position 3
        // contains COMPETITION. Position 4 is last because it is the final row. Position 1 is not
        // last.
        if (holder is ResultViewHolder.ScoreViewHolder) {
            (resultList[position] as? Result.ResultFootballEvent)?.let { type ->
                with(holder.binding) {
                    // ItemClickListener2's kind 6 (app.ui.actions, still out of the build): each LIVE
                    // link opens its page, each SCORES link the match's scores.
                    llContainer.setOnClickListener {
                        // Every click walks all of the event's links. An event with both a LIVE
                        // link and a SCORES link therefore sends two actions from one tap.
                        // Prefixes are matched case-sensitively, and links of any other type are
                        // skipped.
                        type.links?.forEach { link ->
                            when {
                                link.type?.startsWith("LIVE", false) == true ->
                                    listener(MatchAction.DetailAction(link.url.toString()))
                                // A SCORES link is sent as a LiveAction that carries the event
                                // itself. When the stage has a slug, the URL is first passed
                                // through buildResultsUrl with that slug; otherwise the link's URL
                                // goes out unchanged.
                                link.type?.startsWith("SCORES", false) == true ->
                                    listener(MatchAction.LiveAction(type, type.stage?.slug?.let { buildResultsUrl(link.url.toString(), it) } ?: link.url.toString()))
                            }
                        }
                    }
                    // Holders are recycled, so every view this branch may change is first put back
                    // to its default. That means layouts hidden, texts emptied, scores grey, red
                    // cards gone and team names in regular weight. The later steps set only what
                    // the row's state needs, so anything left out of this reset would carry over
                    // from the row the holder showed before.
                    timeScoreLayout.visibility = View.INVISIBLE
                    hourLayout.visibility = View.INVISIBLE
                    hourText.text = ""
                    centerBottomText.text = ""
                    localScoreText.text = ""
                    visitorScoreText.text = ""
                    matchInfoText.text = ""
                    ColorUtils.setTextColor(
                        holder.itemView,
                        R.color.brownish_grey,
                        localScoreText
                    )
                    ColorUtils.setTextColor(
                        holder.itemView,
                        R.color.brownish_grey,
                        visitorScoreText
                    )
                    localPenaltiesText.text = ""
                    visitorPenaltiesText.text = ""
                    matchInfoText.visibility = View.INVISIBLE
                    matchTimeText.text = ""
                    postponedText.text = ""
                    rowSeparator.visibility = View.VISIBLE
                    redCardLocalContainer.visibility = View.GONE
                    redCardVisitorContainer.visibility = View.GONE
                    redCardLocalText.text = ""
                    redCardVisitorText.text = ""
                    localPenaltiesText.visibility = View.GONE
                    visitorPenaltiesText.visibility = View.GONE
                    tvLocalTeam.setFont(R.font.sourcesanspro_regular)
                    tvVisitorTeam.setFont(R.font.sourcesanspro_regular)

                    val localTeam = type.local
                    // Only red booking cards with a non-null, non-zero total count. Any such card
                    // makes the local red card container visible. The count text is written only
                    // when the count is not 1, so one red card shows the container with empty text
                    // and two show "x2". If several red entries qualify, the last one written
                    // stays.
                    localTeam?.cards?.forEach { card ->
                        if (card?.total != 0) {
                            if (card?.total != null && card.type.equals(
                                    "BOOKING_CARD_RED",
                                    false
                                )
                            ) {
                                val count = card.total
                                val text = "x$count"
                                redCardLocalContainer.visibility = View.VISIBLE
                                if (count != 1)
                                    redCardLocalText.text = text
                            }
                        }
                    }
                    val visitorTeam = type.visitor
                    // The visitor side follows the same red card rule, with its own container and
                    // text.
                    visitorTeam?.cards?.forEach { card ->
                        if (card?.total != 0) {
                            if (card?.total != null && card.type.equals(
                                    "BOOKING_CARD_RED",
                                    false
                                )
                            ) {
                                val count = card.total
                                val text = "x$count"
                                redCardVisitorContainer.visibility = View.VISIBLE
                                if (count != 1)
                                    redCardVisitorText.text = text
                            }
                        }
                    }
                    // Only the last row of a group can show the calendar and classification
                    // buttons, and only when at least one of the two URLs is present. Each button
                    // appears only if its own URL is present. A last row with no URLs hides its
                    // separator and the container, and every other row hides the button container.
                    if (isLastItem && (!type.linkCalendar.isNullOrEmpty() || !type.linkClassifications.isNullOrEmpty())
                    ) {
                        buttonContainer.show()
                        btnCalendar.setVisible(!(type.linkCalendar.isNullOrEmpty()))
                        btnClassifications.setVisible(!(type.linkClassifications.isNullOrEmpty()))
                        // ItemClickListener's kind 6 and ListItemClickListener's kind 8 (still out of
                        // the build): the championship's calendar and classifications, by stage slug.
                        btnCalendar.setOnClickListener {
                            // Both buttons send the championship id together with the stage slug.
                            // If the stage or its slug is null when tapped, the tap sends nothing.
                            type.stage?.slug?.let { listener(MatchAction.CalendarAction(type.championshipId, it)) }
                        }
                        btnClassifications.setOnClickListener {
                            type.stage?.slug?.let { listener(MatchAction.ClassificationsAction(type.championshipId, it)) }
                        }
                    } else if (isLastItem) {
                        rowSeparator.hide()
                        buttonContainer.hide()
                    } else
                        buttonContainer.hide()
                    // A name equal to the sentinel (exact case) is replaced by the localized
                    // undetermined player text. A null name fails the check and is assigned as it
                    // is.
                    if (localTeam?.name.equals(
                            "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                            false
                        )
                    ) {
                        tvLocalTeam.text =
                            holder.itemView.context.getString(R.string.undeterminatedPlayer)
                    } else
                        tvLocalTeam.text = localTeam?.name
                    if (visitorTeam?.name.equals(
                            "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                            false
                        )
                    ) {
                        tvVisitorTeam.text =
                            holder.itemView.context.getString(R.string.undeterminatedPlayer)
                    } else
                        tvVisitorTeam.text = visitorTeam?.name

                    // Each emblem view loads its own team's image through Glide, bound to the item
                    // view's context.
                    Glide.with(holder.itemView.context).load(localTeam?.image)
                        .into(localEmblem)
                    Glide.with(holder.itemView.context).load(visitorTeam?.image)
                        .into(visitorEmblem)

                    val moment = type.moment
                    val eventState = type.state
                    // A row counts as not started when either the period or the event state says
                    // pre-match, and as finished when either says finished. hasNotStarted is
                    // tested first, so a row matching both is drawn as not started. A row matching
                    // neither is drawn as in play.
                    val hasNotStarted =
                        moment?.period == "MATCH_PERIOD_PRE_MATCH" || eventState == "EVENT_STATE_PRE_START" || eventState == "EVENT_STATE_PRE_MATCH"
                    val isFinished =
                        moment?.period == "MATCH_PERIOD_FINISHED" || eventState == "EVENT_STATE_FINISHED"
                    when {
                        hasNotStarted -> {
                            timeScoreLayout.visibility = View.INVISIBLE
                            hourLayout.visibility = View.VISIBLE
                            // For the kick-off time, the date is converted to Long for the zone
                            // abbreviation, while formatHourMinute receives its text form. The
                            // first TV channel's name, if there is one, goes below the hour.
                            timeZoneHourText.text =
                                type.date?.let { formatTimeZoneAbbreviation(it.toLong()) }
                            hourText.text = formatHourMinute(type.date.toString())
                            centerBottomText.text = type.tvs?.getOrNull(0)?.name
                        }

                        // In-play rows show the current goals in red. The text under the score is
                        // then chosen by period, with shootouts checked first, then half time,
                        // then the elapsed clock.
                        !isFinished -> {
                            hourLayout.visibility = View.INVISIBLE
                            timeScoreLayout.visibility = View.VISIBLE
                            localScoreText.text = localTeam?.score?.goals.toString()
                            visitorScoreText.text = visitorTeam?.score?.goals.toString()
                            ColorUtils.setTextColor(
                                holder.itemView,
                                R.color.red_adapted,
                                localScoreText
                            )
                            ColorUtils.setTextColor(
                                holder.itemView,
                                R.color.red_adapted,
                                visitorScoreText
                            )
                            when {
                                // During the shootout periods, holder.bindScore also fills the
                                // penalty counts, which are then coloured red like the goals.
                                moment?.period.equals("MATCH_PERIOD_PRE_SHOOTOUT", false)
                                        || moment?.period.equals("MATCH_PERIOD_SHOOTOUT", false) -> {
                                    holder.bindScore(type)
                                    ColorUtils.setTextColor(
                                        holder.itemView,
                                        R.color.red_adapted,
                                        localPenaltiesText
                                    )
                                    ColorUtils.setTextColor(
                                        holder.itemView,
                                        R.color.red_adapted,
                                        visitorPenaltiesText
                                    )
                                    matchTimeText.text =
                                        holder.itemView.context.getString(R.string.state_penalties)
                                }

                                moment?.period.equals("MATCH_PERIOD_HALF_TIME", false)
                                -> {
                                    matchTimeText.text =
                                        holder.itemView.context.getString(R.string.state_half_time)
                                }

                                // The clock shows whole minutes elapsed in the current period plus
                                // an offset for the period. For example, 1230 seconds in
                                // MATCH_PERIOD_SECOND_HALF gives 1230 / 60 = 20, plus 45, shown as
                                // 65'. 300 seconds in MATCH_PERIOD_EXTRA_SECOND_HALF gives 5 + 105
                                // = 110'. Integer division drops the leftover seconds, so 119
                                // seconds reads 1'.
                                moment?.elapsedSeconds != null -> {
                                    val minutes = (moment.elapsedSeconds ?: 0L) / 60
                                    matchTimeText.text = when (moment.period) {
                                        "MATCH_PERIOD_EXTRA_SECOND_HALF" -> (minutes + 105).toString()
                                        "MATCH_PERIOD_PRE_EXTRA" -> (minutes + 90).toString()
                                        "MATCH_PERIOD_EXTRA_HALF_TIME" -> (minutes + 90).toString()
                                        "MATCH_PERIOD_SECOND_HALF" -> (minutes + 45).toString()
                                        "MATCH_PERIOD_EXTRA_FIRST_HALF" -> (minutes + 90).toString()
                                        else -> minutes.toString()
                                    } + "'"
                                }

                                else -> matchTimeText.text =
                                    holder.itemView.context.getString(R.string.period_playing)
                            }
                        }

                        else -> {
                            // Finished rows keep the grey scores from the reset. Only the winning
                            // side's score turns black_28 and its name semibold.
                            hourLayout.visibility = View.INVISIBLE
                            timeScoreLayout.visibility = View.VISIBLE
                            when {
                                // When both winner flags are present, the first true flag is
                                // highlighted, checking local before visitor. If both are false,
                                // nobody is highlighted. The leg winner flags decide only when
                                // either winner flag is null, again checking local first.
                                localTeam?.winner != null && visitorTeam?.winner != null -> {
                                    when {
                                        localTeam.winner == true -> {
                                            localScoreText.setTextColor(
                                                ContextCompat.getColor(
                                                    holder.itemView.context,
                                                    R.color.black_28
                                                )
                                            )
                                            tvLocalTeam.setFont(R.font.sourcesanspro_semibold)
                                        }

                                        visitorTeam.winner == true -> {
                                            visitorScoreText.setTextColor(
                                                ContextCompat.getColor(
                                                    holder.itemView.context,
                                                    R.color.black_28
                                                )
                                            )
                                            tvVisitorTeam.setFont(R.font.sourcesanspro_semibold)
                                        }
                                    }
                                }

                                localTeam?.legWinner == true -> {
                                    localScoreText.setTextColor(
                                        ContextCompat.getColor(
                                            holder.itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    tvLocalTeam.setFont(R.font.sourcesanspro_semibold)
                                }

                                visitorTeam?.legWinner == true -> {
                                    visitorScoreText.setTextColor(
                                        ContextCompat.getColor(
                                            holder.itemView.context,
                                            R.color.black_28
                                        )
                                    )
                                    tvVisitorTeam.setFont(R.font.sourcesanspro_semibold)
                                }
                            }

                            localScoreText.text = localTeam?.score?.goals.toString()
                            visitorScoreText.text = visitorTeam?.score?.goals.toString()
                            when {
                                // When local penalties exist, bindScore fills both penalty counts,
                                // and the local count is darkened if local won the leg. The
                                // visitor count is darkened only in the branch reached when local
                                // penalties are null.
                                localTeam?.score?.penalties != null -> {
                                    holder.bindScore(type)
                                    if (localTeam.legWinner == true) {
                                        ColorUtils.setTextColor(
                                            holder.itemView,
                                            R.color.black_28,
                                            localPenaltiesText
                                        )
                                    }
                                }

                                visitorTeam?.legWinner == true -> {
                                    ColorUtils.setTextColor(
                                        holder.itemView,
                                        R.color.black_28,
                                        visitorPenaltiesText
                                    )
                                }
                            }
                            // The reset block never touches postponedLayout, so the finished
                            // branch hides it here before showing the finished label.
                            matchInfoText.visibility = View.VISIBLE
                            postponedLayout.visibility = View.INVISIBLE
                            matchInfoText.text =
                                holder.itemView.context.getString(R.string.state_finished)
                        }
                    }

                    // These checks run after the period branches and override them. An abandoned
                    // match keeps its scores but turns them and the clock text red under the
                    // abandoned label. Postponed and cancelled matches hide both the score and the
                    // hour and show only their status text. For example, a postponed match with no
                    // period is first drawn as in play, and then this block hides its score.
                    when (eventState) {
                        "EVENT_STATE_ABANDONED" -> {
                            matchInfoText.visibility = View.INVISIBLE
                            ColorUtils.setTextColor(
                                holder.itemView,
                                R.color.red_adapted,
                                matchTimeText
                            )
                            matchTimeText.text =
                                holder.itemView.context.getString(R.string.state_abandoned)
                            ColorUtils.setTextColor(
                                holder.itemView,
                                R.color.red_adapted,
                                localScoreText
                            )
                            ColorUtils.setTextColor(
                                holder.itemView,
                                R.color.red_adapted,
                                visitorScoreText
                            )
                        }
                        "EVENT_STATE_POSTPONED" -> {
                            matchInfoText.visibility = View.INVISIBLE
                            timeScoreLayout.visibility = View.INVISIBLE
                            hourLayout.visibility = View.INVISIBLE
                            postponedLayout.visibility = View.VISIBLE
                            postponedText.text =
                                holder.itemView.context.getString(R.string.state_postponed)
                        }
                        "EVENT_STATE_CANCELLED" -> {
                            matchInfoText.visibility = View.INVISIBLE
                            timeScoreLayout.visibility = View.INVISIBLE
                            hourLayout.visibility = View.INVISIBLE
                            postponedLayout.visibility = View.VISIBLE
                            postponedText.text =
                                holder.itemView.context.getString(R.string.state_cancelled)
                        }
                    }
                }
            }
        } else if (holder is ResultViewHolder.PlaceholderViewHolder) {
            (resultList[position] as? Result.ResultFootballCompetition)?.let { competition ->
                // ActionClickListener2's kind 5 (app.ui.actions, still out of the build): the
                // competition opens when its season and slug are known.
                holder.binding.root.setOnClickListener {
                    // The season comes from the row itself, while the slug comes from the nested
                    // competition's season. Both are read at tap time, and a tap is dropped unless
                    // both are non-null.
                    val competitionSeason = competition.competitionSeason
                    val competitionSlug = competition.competition?.competitionSeason?.slug
                    if (competitionSeason != null && competitionSlug != null) {
                        listener(MatchAction.CompetitionAction(competitionSeason, competitionSlug))
                    }
                }
                // The title shows the nested competition's name. A null competition leaves the
                // title null.
                holder.binding.title.text = competition.competition?.name
            }
        } else if (holder is ResultViewHolder.TennisResultViewHolder) {
            (resultList[position] as? Result.ResultTennisEvent)?.let { tennisEvent ->
                with(holder.binding) {
                    // A new handler is attached on every bind. This replaces the previous event's
                    // handler on a recycled holder.
                    llContainer.setOnClickListener(
                        ActionClickHandler(5, tennisEvent, listener)
                    )
                    // Reset for recycling: the centre block and every status label are hidden, and
                    // both score rows lose all their child views. The state branch below then
                    // shows only what applies.
                    layCenter.visibility = View.GONE
                    customTennisPostponed.visibility = View.GONE
                    customTennisFinished.visibility = View.GONE
                    // The suspend label is given the abandoned text on every bind because the live
                    // branch may overwrite it with the playing text. The ABANDONED branch then
                    // only has to make the label visible.
                    val abandoned = holder.itemView.context.getString(R.string.state_abandoned)
                    customTennisSuspend.text = abandoned
                    customTennisSuspend.visibility = View.GONE
                    llFirstScores.removeAllViews()
                    llSecondScores.removeAllViews()
                    rowSeparator.visibility = View.VISIBLE
                    tvFirstPlayer.setFont(R.font.sourcesanspro_regular)
                    tvSecondPlayer.setFont(R.font.sourcesanspro_regular)
                    // On the last row of a group, the separator is made invisible. That keeps its
                    // space, whereas the football row uses hide().
                    if (isLastItem)
                        rowSeparator.visibility = View.INVISIBLE
                    val firstPlayer = tennisEvent.local
                    Glide.with(holder.itemView.context).load(firstPlayer?.image)
                        .into(ivFirstPlayer)
                    val secondPlayer = tennisEvent.visitor
                    Glide.with(holder.itemView.context).load(secondPlayer?.image)
                        .into(ivSecondPlayer)
                    // Tennis players get the same sentinel replacement as football teams.
                    if (firstPlayer?.name.equals(
                            "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                            false
                        )
                    ) {
                        tvFirstPlayer.text =
                            holder.itemView.context.getString(R.string.undeterminatedPlayer)
                    } else
                        tvFirstPlayer.text = firstPlayer?.name
                    if (secondPlayer?.name.equals(
                            "PRE_KNOWN_CONTESTANT_UNDETERMINATED",
                            false
                        )
                    ) {
                        tvSecondPlayer.text =
                            holder.itemView.context.getString(R.string.undeterminatedPlayer)
                    } else
                        tvSecondPlayer.text = secondPlayer?.name
                    // The branch is chosen by event state alone. A state that is not listed leaves
                    // only names and images on the row.
                    when (tennisEvent.state) {
                        "EVENT_STATE_PRE_MATCH", "EVENT_STATE_PRE_START" -> {
                            // Pre-match rows show the centre block with the zone abbreviation and
                            // the hour, both derived from the event date, plus the first TV
                            // channel name.
                            layCenter.visibility = View.VISIBLE
                            val date = tennisEvent.date
                            val hour = date?.let {
                                formatTimeZoneAbbreviation(
                                    it.toLong()
                                )
                            }
                            timeZoneHour.text = hour
                            val formattedDate = formatHourMinute(date.toString())
                            matchHour.text = formattedDate
                            tvCenterBottom.text = tennisEvent.tvs?.getOrNull(0)?.name
                        }
                        "EVENT_STATE_LIVE" -> {
                            val firstScore = firstPlayer?.score?.periods
                            val secondScore = secondPlayer?.score?.periods
                            // Live scores are drawn through bindTennis only when both players have
                            // period lists. Otherwise the row reuses the suspend label to show the
                            // live playing text.
                            if (firstScore != null && secondScore != null) {
                                holder.bindTennis(tennisEvent, false)
                            } else {
                                val livePlaying =
                                    holder.itemView.context.getString(R.string.live_playing)
                                customTennisSuspend.text = livePlaying
                                customTennisSuspend.visibility = View.VISIBLE
                            }
                        }
                        "EVENT_STATE_FINISHED" -> holder.bindTennis(tennisEvent, true)
                        "EVENT_STATE_POSTPONED" -> {
                            val postponed =
                                holder.itemView.context.getString(R.string.state_postponed)
                            // Postponed and cancelled share one label view and differ only in its
                            // text.
                            customTennisPostponed.text = postponed
                            customTennisPostponed.visibility = View.VISIBLE
                        }
                        "EVENT_STATE_CANCELLED" -> {
                            val cancelled =
                                holder.itemView.context.getString(R.string.state_cancelled)
                            customTennisPostponed.text = cancelled
                            customTennisPostponed.visibility = View.VISIBLE
                        }
                        "EVENT_STATE_ABANDONED" -> customTennisSuspend.visibility = View.VISIBLE
                    }
                }
            }
        } else if (holder is ResultViewHolder.LoadingViewHolder) {
            (resultList[position] as? Result.ResultTennisCompetition)?.let { tennisCompetition ->
                holder.binding.title.text = tennisCompetition.competition?.name
                // Tennis, basketball, motor and cycling titles hide the arrow and get no click
                // listener, unlike football titles.
                holder.binding.arrow.visibility = View.GONE
            }
        } else if (holder is ResultViewHolder.MatchViewHolder) {
            (resultList[position] as? Result.ResultBasketballEvent)?.let {
                // Basketball events are bound by the holder's bindMatch. It receives the group-end
                // flag and the listener.
                holder.bindMatch(
                    it, isLastItem, listener
                )
            }
        } else if (holder is ResultViewHolder.SimpleViewHolder) {
            (resultList[position] as? Result.ResultBasketballCompetition)?.let {
                holder.binding.title.text = it.competition?.name
                holder.binding.arrow.visibility = View.GONE
            }
        } else if (holder is ResultViewHolder.EmptyViewHolder) {
            (resultList[position] as? Result.ResultMotorCompetition)?.let {
                holder.binding.title.text = it.competition?.name
                holder.binding.arrow.visibility = View.GONE
            }
        } else if (holder is ResultViewHolder.RaceResultViewHolder) {
            (resultList[position] as? Result.ResultMotorEvent)?.let { motorEvent ->
                val orderedResults = ArrayList<Result>()
                // Every bind of a motor row walks the whole list, across all groups, to collect
                // the motor events. The cost of each bind therefore grows with the list size.
                for (resultItem in resultList) {
                    if (resultItem is Result.ResultMotorEvent)
                        orderedResults.add(resultItem)
                }
                // First and last motor events that belong to the same race
                val firstEvent = orderedResults.firstOrNull {
                    // Events match by racing name, compared with ==. Two events whose racing names
                    // are both null also count as the same race. Example: with A and B in race X
                    // and C in race Y, A is first, B is last, and C is both first and last.
                    motorEvent.racing?.name == (it as? Result.ResultMotorEvent)?.racing?.name
                }
                // The flags compare with ==, which calls the row's equals, so they rely on how
                // Result defines equality.
                val isFirstEvent = motorEvent == firstEvent
                val lastEvent = orderedResults.lastOrNull {
                    motorEvent.racing?.name == (it as? Result.ResultMotorEvent)?.racing?.name
                }
                val isLastEvent = motorEvent == lastEvent
                // bindRace receives the event together with the group-end flag, the listener and
                // both race-position flags.
                holder.bindRace(
                    motorEvent,
                    isLastItem,
                    listener,
                    isFirstEvent,
                    isLastEvent
                )
            }
        } else if (holder is ResultViewHolder.DriverResultViewHolder) {
            (resultList[position] as? Result.ResultClassificationDTO)?.let {
                // Motor classification rows are bound by bindDriver, which also receives the
                // group-end flag and the listener.
                holder.bindDriver(
                    it, isLastItem, listener
                )
            }
        } else if (holder is ResultViewHolder.RowViewHolder) {
            (resultList[position] as? Result.ResultCyclingCompetition)?.let {
                holder.binding.title.text = it.competition?.name
                holder.binding.arrow.visibility = View.GONE
            }
        } else if (holder is ResultViewHolder.CyclingViewHolder) {
            (resultList[position] as? Result.ResultCyclingEvent)?.let {
                // Cycling events go to bindCycling with the event only. It gets neither the
                // group-end flag nor the listener.
                holder.bindCycling(
                    it
                )
            }
        } else if (holder is ResultViewHolder.HeaderViewHolder) {
            (resultList[position] as? Result.ResultCyclingClassificationDTO)?.let { classification ->
                with(holder.binding) {
                    val image = classification.image
                    // The image is requested only for a non-empty value. An empty one clears
                    // whatever the view already shows.
                    if (!image.isNullOrEmpty()) {
                        Glide.with(holder.itemView.context).load(image)
                            .into(ivResultsCyclingFlag)
                    } else {
                        Glide.with(holder.itemView.context).clear(ivResultsCyclingFlag)
                    }
                    tvResultsCyclingPlayerName.text = classification.name
                    // When position is not exactly 1, the player's name is set to the regular
                    // font.
                    val rank = classification.position
                    if (rank != 1L) {
                        tvResultsCyclingPlayerName.setFont(R.font.sourcesanspro_regular)
                    }
                    // Rank 1 shows the total time through formatDuration. Any other rank shows its
                    // gap from diff through formatOffset, and a missing gap is formatted as 0
                    // seconds.
                    val time = if (rank != 1L) {
                        formatOffset(classification.diff?.elapsedSeconds ?: 0L)
                    } else {
                        formatDuration(classification.elapsedSeconds)
                    }
                    tvResultsCyclingTime.text = time
                    tvResultsCyclingPlayerTeam.text = classification.team?.name
                    // The position is shown only when abandon is exactly false. True or null
                    // leaves the position text empty.
                    if (classification.abandon == false) {
                        tvResultsCyclingPosition.text = rank.toString()
                    } else {
                        tvResultsCyclingPosition.text = ""
                    }
                }
            }
        } else if (holder is ResultViewHolder.TimeViewHolder) {
            (resultList[position] as? Result.ResultCyclingLiveRace)?.let {
                // Live race rows are bound by the holder's bindTime, with the row only.
                holder.bindTime(
                    it
                )
            }
        }
    }
}
