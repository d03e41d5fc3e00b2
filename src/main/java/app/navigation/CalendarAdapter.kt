/*
 * Shows a mixed calendar list as RecyclerView rows: match rows, journey headers with previous and
 * next arrows, league group headers, motor racing headers, next grand prix rows and circuit rows.
 * Every tap is passed out as a NavigationEvent to the listener given to the constructor, and the
 * adapter keeps no other state. A new list goes through ListAdapter, which compares old and new
 * items with CalendarDiffCallback. getItemViewType turns each item's type into an int,
 * onCreateViewHolder maps that int to a ContentTypes constant and inflates the matching layout,
 * and onBindViewHolder picks its branch by holder class and casts the item to the CalendarItem
 * subclass that branch expects. An item whose type number does not match its subclass therefore
 * throws a ClassCastException during binding.
 */
package app.navigation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyratra.android.utils.i_2
import databinding.RowEuropeanLeagueHeaderBinding
import databinding.RowGeneralBodyBinding
import databinding.RowGeneralHeaderBinding
import databinding.RowMotorCircuitInfoBinding
import databinding.RowMotorHeadersBinding
import databinding.RowMotorNextGpBinding
import es.braratra.comments.R
import extensions.hide
import extensions.show
import app.listeners2.ItemViewHolder
import java.sql.Timestamp
import java.util.Calendar
import java.util.Date
import app.util.AppUtils
import app.calendar2.CalendarItem

/**
 * The listener is the only way out of the adapter, and every branch that handles a tap calls it.
 * The item list itself belongs to ListAdapter and changes only through submitList.
 */
class CalendarAdapter(
    val listener: (NavigationEvent) -> Unit
) :
    ListAdapter<CalendarItem, RecyclerView.ViewHolder>(CalendarDiffCallback()) {

    /**
     * Uses the same number space as ContentTypes.toInt(), so onCreateViewHolder can find the row
     * kind again from this value alone.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return item.type.toInt()
    }

    /**
     * Every layout is inflated with attachToRoot set to false, because RecyclerView attaches the
     * row view itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Unknown view types fall back to an empty row
        val contentType = ContentTypes.values().find { it.toInt() == viewType } ?: ContentTypes.EMPTY

        // This when is an expression over an enum, so it must cover every ContentTypes constant. A
        // new constant will not compile until it gets a branch here.
        return when (contentType) {
            ContentTypes.BODY_LAYOUT -> {
                val binding =
                    RowGeneralBodyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // The holder class picked here decides the bind branch, and TextViewHolder rows
                // are later cast to CalendarItem.CalendarBody.
                ItemViewHolder.TextViewHolder(binding)
            }
            ContentTypes.HEADER -> {
                val binding =
                    RowGeneralHeaderBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // BinderViewHolder rows are bound as CalendarItem.CalendarHeader, the journey
                // header with its arrows.
                ItemViewHolder.BinderViewHolder(binding)
            }
            ContentTypes.MOTOR_HEADERS -> {
                val binding =
                    RowMotorHeadersBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // RowViewHolder rows are bound as CalendarItem.MotorCalendarHeader.
                ItemViewHolder.RowViewHolder(binding)
            }
            ContentTypes.MOTOR_CONTENT -> {
                val binding =
                    RowMotorNextGpBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                // ContentViewHolder rows are bound as CalendarItem.MotorCalendarBodyNextGP.
                ItemViewHolder.ContentViewHolder(binding)
            }
            ContentTypes.CARD -> {
                val binding = RowEuropeanLeagueHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                // CardViewHolder rows are bound as CalendarItem.EuropeanLeagueHeader, and only the
                // group name is set.
                ItemViewHolder.CardViewHolder(binding)
            }
            ContentTypes.CARD_BOTTOM -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    es.eltavia.prisacom.`as`.R.layout.row_european_league_calendar_bottom,
                    parent, false
                ) as CardView
                // The as CardView cast throws a ClassCastException if the root of that layout is
                // not a CardView.
                ItemViewHolder.EmptyViewHolder(view)
            }

            ContentTypes.MOTOR_LAYOUT -> {
                val binding =
                    RowMotorCircuitInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                ItemViewHolder.LayoutViewHolder(binding)
            }
            ContentTypes.EMPTY -> {
                // A bare View with no content, which the PlainViewHolder bind branch leaves alone.
                ItemViewHolder.PlainViewHolder(View(parent.context))
            }
        }

    }

    /**
     * Branches on the holder's class, not on the view type. Each branch must set or clear every
     * visibility and listener it touches, because a recycled holder still shows whatever the
     * previous row at another position left on it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ItemViewHolder.CardViewHolder -> {
                val data = getItem(position) as CalendarItem.EuropeanLeagueHeader
                holder.binding.groupText.text = data.groupName
            }
            is ItemViewHolder.PlainViewHolder -> {
                // do nothing
            }
            is ItemViewHolder.BinderViewHolder -> {
                // The info value is put into the match_day_prenom string resource, and the header
                // text goes in unchanged.
                val data = getItem(position) as CalendarItem.CalendarHeader
                holder.binding.journeyDateText.text = data.header
                holder.binding.journeyDayText.text =
                    holder.itemView.context.getString(R.string.match_day_prenom, data.info)

                val rightSelector = holder.binding.journeyNextButton

                // A null or empty nextJourney hides the arrow, and any other value shows it and
                // sets its click. Each bind does one or the other, so a recycled header never
                // keeps a visible arrow from an earlier row.
                if (data.nextJourney.isNullOrEmpty()) {
                    rightSelector.hide()
                } else {
                    rightSelector.show()
                    rightSelector.setOnClickListener {
                        // The event carries the whole header item, so the receiver can read
                        // nextJourney and prevJourney itself.
                        listener(NavigationEvent.Operation.Navigation.NextJourney(data))
                    }
                }

                val leftSelector = holder.binding.journeyPrevButton

                if (data.prevJourney.isNullOrEmpty()) {
                    leftSelector.hide()
                } else {
                    leftSelector.show()
                    leftSelector.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.PrevJourney(data))
                    }
                }


            }
            is ItemViewHolder.TextViewHolder -> {

                // Shared by both background setters so that any state other than 0 or football's 9
                // restores the score views that those states hide.
                fun showScoreViews() {
                    holder.binding.postponedBackground.hide()
                    holder.binding.postponedText.hide()
                    holder.binding.scoreText.show()
                    holder.binding.scoreLocalPenaltiesText.show()
                    holder.binding.scoreVisitorPenaltiesText.show()
                }

                // Grey score background, used for stateMatch 3, 7, 13 and 15, for any value
                // without its own case, and for non-football rows in state 9.
                fun setDefaultBackgroundColor() {
                    showScoreViews()
                    holder.binding.scoreBackGround.setBackgroundColor(
                        ContextCompat.getColor(holder.itemView.context, R.color.greyish_brown_adapted)
                    )
                }
                // Red score background, used only for stateMatch 1, 2, 4, 5 and 6.
                fun setRedBackgroundColor() {
                    showScoreViews()
                    holder.binding.scoreBackGround.setBackgroundColor(
                        ContextCompat.getColor(holder.itemView.context,R.color.red_adapted)
                    )
                }

                val data = getItem(position) as CalendarItem.CalendarBody
                holder.binding.localTeamName.text = data.localName
                Glide.with(holder.itemView).load(data.localEmblem)
                    .into(holder.binding.localTeamEmblem)
                val visitorText = holder.binding.visitorTeamName
                visitorText.text = data.visitingName
                Glide.with(holder.itemView).load(data.visitingEmblem)
                    .into(holder.binding.visitorTeamEmblem)
                // Arrow visibility and the live click wiring further down both depend on
                // directLink, so an empty link gives neither.
                if (data.directLink.isNotEmpty()) {
                    holder.binding.backGroundArrowGoToLive.show()
                } else {
                    holder.binding.backGroundArrowGoToLive.hide()
                }

                // For example, stateMatch 4 gives a red background and then holder.bind(data), and
                // 13 gives the grey background and then holder.bind(data). The background setters
                // run showScoreViews first, which undoes the hiding done by states 0 and 9 on a
                // recycled holder.
                when (data.stateMatch) {
                    // Show the scheduled day and time instead of the score
                    0 -> {
                        holder.binding.postponedBackground.show()
                        holder.binding.postponedText.show()
                        holder.binding.scoreText.hide()
                        holder.binding.scoreLocalPenaltiesText.hide()
                        holder.binding.scoreVisitorPenaltiesText.hide()
                        // dateTime is taken as seconds and multiplied by 1000 to get the
                        // milliseconds that Timestamp expects. For example, 3600 becomes
                        // 3_600_000.
                        val timestamp = Timestamp(data.dateTime * 1000)
                        val calendar = Calendar.getInstance()
                        // The Calendar is set to the same instant and given to i_2.n, and its
                        // result is joined with the AppUtils hour text by a single space.
                        calendar.timeInMillis = timestamp.getTime()
                        val matchHour =
                            AppUtils.formatHourMinute(Date(timestamp.getTime()))
                        holder.binding.postponedText.text = i_2.n(calendar) + " " + matchHour
                    }
                    // Only football rows in this state swap the score for the postponed text. Other
                    // sports show their score as the default state does.
                    9 -> {
                        // An exact, case-sensitive comparison, so only the value "futbol" takes
                        // the postponed path.
                        if(data.sportNormalizedName == "futbol") {
                            holder.binding.postponedBackground.show()
                            holder.binding.postponedText.show()
                            // A fixed literal, not a string resource, so it is not translated with
                            // the rest of the row.
                            holder.binding.postponedText.text = "Aplazado"
                            holder.binding.scoreText.hide()
                            holder.binding.scoreLocalPenaltiesText.hide()
                            holder.binding.scoreVisitorPenaltiesText.hide()
                        } else {
                            setDefaultBackgroundColor()
                            holder.bind(data)
                        }
                    }
                    1, 2, 4, 5, 6 -> {
                        setRedBackgroundColor()

                        holder.bind(data)
                    }

                    7, 3, 13, 15 -> {
                        setDefaultBackgroundColor()
                        holder.bind(data)
                    }

                    else -> {
                        setDefaultBackgroundColor()
                        holder.bind(data)
                    }
                }

                // Clearing first matters because a recycled holder may still carry an earlier
                // row's team id. With a null localTeamId, neither the emblem nor the name responds
                // to taps.
                holder.binding.localTeamEmblem.setOnClickListener(null)
                holder.binding.localTeamName.setOnClickListener(null)
                data.localTeamId?.let { teamId ->
                    holder.binding.localTeamEmblem.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Team(teamId))
                    }
                    holder.binding.localTeamName.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Team(teamId))
                    }
                }

                // Same clear-then-set order for the visitor side, with visitingTeamId deciding
                // whether the two visitor views are clickable.
                holder.binding.visitorTeamEmblem.setOnClickListener(null)
                holder.binding.visitorTeamName.setOnClickListener(null)
                data.visitingTeamId?.let { teamId ->
                    holder.binding.visitorTeamEmblem.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Team(teamId))
                    }
                    holder.binding.visitorTeamName.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Team(teamId))
                    }
                }

                // With a non-empty directLink, both the score box and the arrow send the same Live
                // event for this row. Otherwise both listeners are removed.
                if (data.directLink.isNotEmpty()) {
                    holder.binding.scoreBackGround.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Live(data))
                    }
                    holder.binding.backGroundArrowGoToLive.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Live(data))
                    }
                } else {
                    holder.binding.scoreBackGround.setOnClickListener(null)
                    holder.binding.backGroundArrowGoToLive.setOnClickListener(null)
                }
            }
            is ItemViewHolder.RowViewHolder -> {
                val data = getItem(position) as CalendarItem.MotorCalendarHeader
                // Only the exact title "NEXT_GP" picks the grand prix header, and any other title,
                // including an empty one, picks the circuits header.
                if (data.title == "NEXT_GP") {
                    holder.binding.titleText.text = holder.itemView.resources.getString(R.string.calendar_motor_header_grandprix)
                } else {
                    holder.binding.titleText.text = holder.itemView.resources.getString(R.string.calendar_motor_header_circuits)
                }
            }
            is ItemViewHolder.ContentViewHolder -> {
                // The row reuses the circuit info sub-layout but hides its circuit image and
                // chevron, showing the large circuit image below instead.
                val data = getItem(position) as CalendarItem.MotorCalendarBodyNextGP

                Glide.with(holder.itemView).load(data.countryFlag)
                    .into(holder.binding.rowMotorCircuit.flagCircuitImage)

                val circuit = holder.binding.rowMotorCircuit
                circuit.circuitImage.hide()
                circuit.chevronImage.hide()
                circuit.nameTextView.text = data.gpName
                circuit.detailTextView.text = data.date

                Glide.with(holder.itemView).load(data.circuitImage)
                    .into(holder.binding.rowMotorNextGpCalendarImg)

                holder.binding.circuitName.text = data.circuitName

                // The classification and race times both go through i_2.k together with the
                // summary_motor_schedule_data string.
                holder.binding.classificationName.text = i_2.k(
                    data.classificationTime, holder.itemView.context.getString(R.string.summary_motor_schedule_data)
                )

                holder.binding.raceName.text = i_2.k(
                    data.raceTime, holder.itemView.context.getString(R.string.summary_motor_schedule_data)
                )

                // The circuit, qualifier and race blocks all follow one pattern. When the flag is
                // true, the label turns red, the arrow is shown, and three views send the same
                // event. When it is false, the label turns grey, the arrow is hidden, and all
                // three listeners are cleared so recycled views send nothing stale.
                if (data.circuitLink) {
                    holder.binding.rowMotorNextGpCalendarCircuitText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.red_adapted))
                    holder.binding.goToCircuitLive.show()

                    holder.binding.goToCircuitLive.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorCircuit(data))
                    }

                    holder.binding.rowMotorNextGpCalendarCircuitText.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorCircuit(data))
                    }
                    holder.binding.circuitName.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorCircuit(data))
                    }
                } else {
                    holder.binding.rowMotorNextGpCalendarCircuitText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.greyish_brown_three))
                    holder.binding.goToCircuitLive.hide()
                    holder.binding.goToCircuitLive.setOnClickListener(null)
                    holder.binding.rowMotorNextGpCalendarCircuitText.setOnClickListener(null)
                    holder.binding.circuitName.setOnClickListener(null)
                }

                // qualifierLink controls the classification label, its arrow and the
                // classification time text, which all send MotorClassification.
                if (data.qualifierLink) {
                    holder.binding.rowMotorNextGpCalendarClassificationText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.red_adapted))
                    holder.binding.goToClassificationLive.show()

                    holder.binding.goToClassificationLive.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorClassification(data))
                    }

                    holder.binding.rowMotorNextGpCalendarClassificationText.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorClassification(data))
                    }
                    holder.binding.classificationName.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorClassification(data))
                    }
                } else {
                    holder.binding.rowMotorNextGpCalendarClassificationText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.greyish_brown_three))
                    holder.binding.goToClassificationLive.hide()
                    holder.binding.goToClassificationLive.setOnClickListener(null)
                    holder.binding.rowMotorNextGpCalendarClassificationText.setOnClickListener(null)
                    holder.binding.classificationName.setOnClickListener(null)
                }

                // raceLink controls the race label, its arrow and the race time text, which all
                // send MotorRace.
                if (data.raceLink) {
                    holder.binding.rowMotorNextGpCalendarRunText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.red_adapted))
                    holder.binding.goToRaceLive.show()

                    holder.binding.goToRaceLive.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorRace(data))
                    }

                    holder.binding.rowMotorNextGpCalendarRunText.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorRace(data))
                    }

                    holder.binding.raceName.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.MotorRace(data))
                    }
                } else {
                    holder.binding.rowMotorNextGpCalendarRunText.setTextColor( ContextCompat.getColor(holder.itemView.context,
                        R.color.greyish_brown_three))
                    holder.binding.goToRaceLive.hide()
                    holder.binding.goToRaceLive.setOnClickListener(null)
                    holder.binding.rowMotorNextGpCalendarRunText.setOnClickListener(null)
                    holder.binding.raceName.setOnClickListener(null)
                }


            }
            is ItemViewHolder.LayoutViewHolder -> {
                // The circuit image is shown on every bind here. The next grand prix row hides the
                // same image in its own embedded copy of this layout.
                val data = getItem(position) as CalendarItem.MotorCalendarBodyCircuitInfo

                Glide.with(holder.itemView).load(data.countryFlag)
                    .into(holder.binding.flagCircuitImage)

                holder.binding.nameTextView.text = data.raceName
                holder.binding.detailTextView.text = data.date
                holder.binding.circuitImage.show()
                Glide.with(holder.itemView).load(data.circuitImage)
                    .into(holder.binding.circuitImage)

                // A non-empty externalUri makes the whole row clickable and shows the chevron. An
                // empty one clears the row listener and hides the chevron.
                if(data.externalUri.isNotEmpty()) {
                    holder.binding.chevronImage.show()
                    holder.itemView.setOnClickListener {
                        listener(NavigationEvent.Operation.Navigation.Circuit(data))
                    }
                } else {
                    holder.binding.chevronImage.hide()
                    holder.itemView.setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Both checks also compare the type number. For example, a header and a body that share id 5
     * count as different items, so a row that changes type is removed and inserted rather than
     * rebound in place.
     */
    class CalendarDiffCallback : DiffUtil.ItemCallback<CalendarItem>() {

        override fun areItemsTheSame(
            oldItem: CalendarItem,
            newItem: CalendarItem
        ): Boolean = oldItem.type.toInt() == newItem.type.toInt() && oldItem.id == newItem.id

        /**
         * Contents are compared with CalendarItem's equals once the type numbers match, and a
         * false result makes ListAdapter rebind that position.
         */
        override fun areContentsTheSame(
            oldItem: CalendarItem,
            newItem: CalendarItem
        ): Boolean = oldItem.type.toInt() == newItem.type.toInt() && oldItem == newItem

    }


}
